/*
 * Data binding for the leave balance card layout, built on AbsenceCardBinding2. mapBindings scans
 * the root into a 14-slot array: slot 0 is the root FrameLayout, and each id in sViewsWithIds
 * fills its listed slot, which the private constructor then passes to the superclass. Binding
 * state is a single dirty-flag word; with no variables or observed fields, executeBindings only
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cyrevel.com.cyrevel.R;

public class LeaveBalanceBinding extends AbsenceCardBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Map from view id to slot for mapBindings. Slot numbers 1 to 13 must match the array indices
     * read in the private constructor; for example, R.id.balance fills slot 13, which is passed
     * second.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.type, 2);
        sViewsWithIds.put(R.id.extraView, 3);
        sViewsWithIds.put(R.id.approvedStatus, 4);
        sViewsWithIds.put(R.id.pendingStatus, 5);
        sViewsWithIds.put(R.id.paidStatus, 6);
        sViewsWithIds.put(R.id.unpaidStatus, 7);
        sViewsWithIds.put(R.id.declinedStatus, 8);
        sViewsWithIds.put(R.id.cancelledStatus, 9);
        sViewsWithIds.put(R.id.changeType, 10);
        sViewsWithIds.put(R.id.deleteButton, 11);
        sViewsWithIds.put(R.id.balanceContainer, 12);
        sViewsWithIds.put(R.id.balance, 13);
    }
    @NonNull
    private final android.widget.FrameLayout container;

    public LeaveBalanceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LeaveBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order (4, 13, 12, 9,
        // 10, 8, 11, 3, 1, 6, 5, 2, 7); the leading 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough for hasPendingBindings to report true until
                // executeBindings resets the flags to 0.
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
        // There are no variables to hold, so the id and value are not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Non-zero while a rebind is pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
