/*
 * Data binding for the absence date-and-time form. It maps the inflated layout's views into an
 * array and hands them, each cast to its widget type, to the DateTimeSectionBinding superclass.
 * The layout has no variables or observed fields, so the binding work reduces to a dirty flag. The
 * constructor sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Every read and write of the flag is
 * synchronized on the binding instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public class AbsenceFormBinding extends DateTimeSectionBinding  {

    /**
     * With no included layouts, mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The ids fill slots 1 through 18, and
     * slot 0 is left for the view that mapBindings finds by its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.whenLabel, 1);
        sViewsWithIds.put(R.id.constraintLayout3, 2);
        sViewsWithIds.put(R.id.fromLabel, 3);
        sViewsWithIds.put(R.id.startWarning, 4);
        sViewsWithIds.put(R.id.startDate, 5);
        sViewsWithIds.put(R.id.inputContainer, 6);
        sViewsWithIds.put(R.id.dayOptionPicker, 7);
        sViewsWithIds.put(R.id.timePicker, 8);
        sViewsWithIds.put(R.id.isOngoing, 9);
        sViewsWithIds.put(R.id.arrow, 10);
        sViewsWithIds.put(R.id.duration, 11);
        sViewsWithIds.put(R.id.toLabel, 12);
        sViewsWithIds.put(R.id.endWarning, 13);
        sViewsWithIds.put(R.id.endDate, 14);
        sViewsWithIds.put(R.id.error, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.yearsContainer, 17);
        sViewsWithIds.put(R.id.conflictButton, 18);
    }

    /**
     * The array size is 19: slot 0 plus the 18 id slots from sViewsWithIds.
     */
    public AbsenceFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the superclass's parameter order, not slot order (10, 18, 2, 0, 7 and so
     * on). A view of a different class at any id throws ClassCastException here. The 0 after root
     * is the number of observed local fields.
     */
    private AbsenceFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (features.absence.journey.form.widgets.ConflictButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (features.absence.journey.form.widgets.DayOptionPickerSection) bindings[7]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (features.absence.journey.form.widgets.TimePickerSection) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]);
        // Clears the tag that mapBindings used to locate this view once the view is held in a
        // field.
        this.timePickerSectionSpacing.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing 1 replaces the all-ones starting value; any nonzero value counts as pending.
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
