/*
 * Concrete data binding for the overtime warning dialog, rooted at a ConstraintLayout. mapBindings
 * gathers five child views by id into a six-slot array, and the constructor passes them to
 * DialogOvertimeWarningBinding. There are no bound expressions, so a rebind only resets the dirty
 * flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OvertimeClaimBinding extends DialogOvertimeWarningBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are the array slots mapBindings fills; slot 0 is the root, so five ids give
        // an array of size 6.
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.headerContainer, 1);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.header, 2);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.closeButton, 3);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.cancelOvertime, 4);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.newClaimButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OvertimeClaimBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OvertimeClaimBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its own parameter order, not slot order. cancelOvertime
        // from slot 4 comes first, cast to CheckBox, then closeButton from 3, header from 2,
        // headerContainer from 1 as a FrameLayout, and newClaimButton from 5. A cast whose type
        // differs from the view in the layout fails with ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
