/*
 * Data-binding implementation for a duration picker layout with no bound variables. A static table
 * maps 18 child IDs to slots 1 to 18. The public constructor asks mapBindings for a 19-slot array,
 * where slot 0 holds the FrameLayout kept as mboundView0, and passes the children to
 * DurationInputBinding2 in the order its constructor expects. Dirty-flag handling follows the
 * data-binding pattern, but with no expressions bound, executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public class DurationPickerBinding2 extends DurationInputBinding2  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the bindings array. The casts in the private constructor index
        // these same slots, so changing a number here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hourViewSwitcher, 1);
        sViewsWithIds.put(R.id.hourMinuteContainer, 2);
        sViewsWithIds.put(R.id.hours, 3);
        sViewsWithIds.put(R.id.textView19, 4);
        sViewsWithIds.put(R.id.minutes, 5);
        sViewsWithIds.put(R.id.textView20, 6);
        sViewsWithIds.put(R.id.textView21, 7);
        sViewsWithIds.put(R.id.hourMinuteContainer2, 8);
        sViewsWithIds.put(R.id.hours2, 9);
        sViewsWithIds.put(R.id.textView39, 10);
        sViewsWithIds.put(R.id.minutes2, 11);
        sViewsWithIds.put(R.id.textView30, 12);
        sViewsWithIds.put(R.id.textView31, 13);
        sViewsWithIds.put(R.id.dayViewSwitcher, 14);
        sViewsWithIds.put(R.id.days, 15);
        sViewsWithIds.put(R.id.textView22, 16);
        sViewsWithIds.put(R.id.days2, 17);
        sViewsWithIds.put(R.id.textView32, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DurationPickerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot used, 18, leaving slot 0 for the FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DurationPickerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked, which is why onFieldChange
        // handles no IDs.
        super(bindingComponent, root, 0
            , (android.widget.ViewSwitcher) bindings[14]
            , (features.calendar.prototype.duration.CursorlessEditText) bindings[15]
            , (features.calendar.prototype.duration.CursorlessEditText) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ViewSwitcher) bindings[1]
            , (features.calendar.prototype.duration.CursorlessEditText) bindings[3]
            , (features.calendar.prototype.duration.CursorlessEditText) bindings[9]
            , (features.calendar.prototype.duration.CursorlessEditText) bindings[5]
            , (features.calendar.prototype.duration.CursorlessEditText) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Associates this binding with the root, then invalidateAll schedules the first bind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in the mapping at the end of the class; setting it marks
                // the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set and invalidateAll sets bit 0, so this is true
            // from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags under the same lock lets hasPendingBindings report false
        // once this pass has started.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
