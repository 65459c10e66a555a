/*
 * Concrete data-binding class for the timesheet list screen. It maps the layout's views into a
 * ten-slot array and hands the ones the PaidPageBinding base class expects to its constructor. It
 * binds no variables, so its dirty-flag bookkeeping only tracks whether the initial binding pass
 * has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyrevel.com.cyrevel.R;

import common.ui.ZeroStateView;

public class TimesheetListBinding extends PaidPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Index of each view in the bindings array
    static {
        sViewsWithIds.put(R.id.textView23, 1);
        sViewsWithIds.put(R.id.overtimeLogged, 2);
        sViewsWithIds.put(R.id.textView27, 3);
        sViewsWithIds.put(R.id.paid, 4);
        sViewsWithIds.put(R.id.textView26, 5);
        sViewsWithIds.put(R.id.pending, 6);
        sViewsWithIds.put(R.id.swipeContainer, 7);
        sViewsWithIds.put(R.id.zeroStateView, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;

    public TimesheetListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 10 slots, indices 0 to 9, filled
        // using sViewsWithIds. For example, the view with id pending lands in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TimesheetListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order: pending is
        // the footer, paid the subtitle, overtimeLogged the title, swipeContainer the refresh layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[9]
            , (SwipeRefreshLayout) bindings[7]
            , null
            , null
            , null
            , (ZeroStateView) bindings[8]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag that marked the root for mapping, and setRootTag then links root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the first dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock because hasPendingBindings and executeBindings
                // read and clear the same flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, the value 0x1L left by invalidateAll
            // returns true here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is this pass's only effect, which makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending from creation. The constructor's
     * call to invalidateAll then narrows it to 0x1L, and executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
