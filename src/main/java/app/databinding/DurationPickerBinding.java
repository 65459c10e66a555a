/*
 * Data binding for the duration picker layout. It maps the root and nine id-mapped views into a
 * ten-slot array and passes the hour and day widgets, their sections and anchors, and the label to
 * PrototypeDurationSectionBinding. The root ConstraintLayout is kept in a field of its own. There
 * are no variables or observed fields, so binding only tracks a dirty flag, which the constructor
 * sets, executeBindings clears and hasPendingBindings reads, all under a lock on the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public class DurationPickerBinding extends PrototypeDurationSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot. Ids fill slots 1 to 9, and slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.howLongLabel, 1);
        sViewsWithIds.put(R.id.hourSection, 2);
        sViewsWithIds.put(R.id.viewDurationHours, 3);
        sViewsWithIds.put(R.id.hoursAnchor, 4);
        sViewsWithIds.put(R.id.viewDurationHours2, 5);
        sViewsWithIds.put(R.id.daySection, 6);
        sViewsWithIds.put(R.id.viewDurationDays, 7);
        sViewsWithIds.put(R.id.daysAnchor, 8);
        sViewsWithIds.put(R.id.viewDurationDays2, 9);
    }
    /**
     * The root taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DurationPickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the root at 0 and the nine id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the superclass's parameter order: 6, 8, 2, 4, 1, 7, 9, 3, 5. A view of
     * another class at any of those ids throws ClassCastException here.
     */
    private DurationPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (features.absence.journey.form.widgets.ViewDurationDays) bindings[7]
            , (features.absence.journey.form.widgets.ViewDurationDays) bindings[9]
            , (features.absence.journey.form.widgets.ViewDurationHours) bindings[3]
            , (features.absence.journey.form.widgets.ViewDurationHours) bindings[5]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so executeBindings runs once and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never reports a change.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
