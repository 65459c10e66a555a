/*
 * Binds a seven-view dialog layout to its superclass fields without any bound variables. The
 * constructor maps the root container, a header container, header, close button, message label,
 * reason text and OK button, and passes them on. executeBindings then has nothing to apply and
 * only clears the dirty flags. One binding pass is still marked pending after construction because
 * invalidateAll sets a flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConfirmDialogBinding extends CancelAbsenceDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the seven-entry bindings array. Slot 0 is the root
        // ConstraintLayout itself, which needs no id entry.
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.headerContainer, 1);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.header, 2);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.closeButton, 3);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.messageLabel, 4);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.reasonText, 5);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.okButton, 6);
    }
    private long dirtyFlags = 0xffffffffffffffffL;

    public ConfirmDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 comes before
        // slot 2, and slot 6 before slot 5. Each cast must stay matched to its slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. It keeps hasPendingBindings true
                // until the next pass clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // No view depends on a variable, so the pass only resets the flags. After that,
        // hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
