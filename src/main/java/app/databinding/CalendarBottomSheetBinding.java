/*
 * Data-binding implementation for the planner calendar layout. A static table gives nine view ids
 * their slots 1 to 9 in the array that mapBindings fills, the private constructor casts those
 * slots into the superclass view fields, and slot 0 becomes the root ConstraintLayout. Nothing is
 * written to views: setViewModel ignores its argument and executeBindings only clears the dirty
 * flags, so the flags serve only to report pending work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public class CalendarBottomSheetBinding extends PrototypePlannerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        // Each value is the slot in the bindings array where mapBindings places the view with that
        // id, and the casts in the private constructor read the same numbers; for example
        // R.id.bottom_sheet maps to 8 and bindings[8] is cast to PlannerBottomSheetView.
        sparseIntArray = new android.util.SparseIntArray();
        sparseIntArray.put(R.id.view13, 1);
        sparseIntArray.put(R.id.close_button, 2);
        sparseIntArray.put(R.id.calendar_button, 3);
        sparseIntArray.put(R.id.date_range_text, 4);
        sparseIntArray.put(R.id.calendarView, 5);
        sparseIntArray.put(R.id.anchor, 6);
        sparseIntArray.put(R.id.dim_view, 7);
        sparseIntArray.put(R.id.bottom_sheet, 8);
        sparseIntArray.put(R.id.fabButton, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CalendarBottomSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: slot 0 for the root layout plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sparseIntArray));
    }
    private CalendarBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (features.calendar.prototype.PlannerBottomSheetView) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (features.calendar.prototype.calendar.DatePickerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextSwitcher) bindings[4]
            , (android.view.View) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first check reports pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; any nonzero value makes hasPendingBindings
                // return true until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 38 is accepted; any other id returns false so the caller sees the
        // variable was not taken.
        if (38 == variableId) {
            setViewModel((features.calendar.prototype.PrototypePlannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable features.calendar.prototype.PrototypePlannerViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps the
            // three consistent; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
