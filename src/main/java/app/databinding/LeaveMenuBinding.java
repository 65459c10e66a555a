/*
 * Finds the views of a floating-action menu layout with five option buttons and passes them to the
 * superclass. All seven views (root, menu and buttons) are located through the ID map. No
 * variables or observables are handled: setVariable ignores its input and a binding pass only
 * clears the pending flag. The class therefore serves to locate views rather than to fill them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

@SuppressWarnings("unchecked")
public class LeaveMenuBinding extends ViewAbsenceFabMenuOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1–6 come from this map and index 0 is the root, so mapBindings must be given an
        // array size of 7; a new ID needs a new index and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_fabMenu, 1);
        sViewsWithIds.put(R.id.buttonHoliday, 2);
        sViewsWithIds.put(R.id.buttonSickness, 3);
        sViewsWithIds.put(R.id.buttonToilTaken, 4);
        sViewsWithIds.put(R.id.buttonOvertime, 5);
        sViewsWithIds.put(R.id.buttonLateness, 6);
    }

    public LeaveMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LeaveMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not index order:
        // buttonHoliday is 2, buttonLateness 6, buttonOvertime 5, buttonSickness 3,
        // buttonToilTaken 4.
        super(bindingComponent, root, 0
                , (com.github.clans.fab.FloatingActionButton) bindings[2]
                , (com.github.clans.fab.FloatingActionButton) bindings[6]
                , (com.github.clans.fab.FloatingActionButton) bindings[5]
                , (com.github.clans.fab.FloatingActionButton) bindings[3]
                , (com.github.clans.fab.FloatingActionButton) bindings[4]
                , (android.widget.FrameLayout) bindings[0]
                , (com.github.clans.fab.FloatingActionMenu) bindings[1]
        );
        // Clears the tag mapBindings relied on, leaving the container's tag free for other uses.
        this.optionsContainer.setTag(null);
        setRootTag(root);
        // Sets the single pending bit and schedules a pass, so hasPendingBindings is true until
        // executeBindings clears it.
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
        // Returns true for any id, whatever its value, and stores nothing.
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
            // Only clears the pending bit; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
