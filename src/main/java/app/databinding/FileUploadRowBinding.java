/*
 * Implements MedicalDocumentBinding for a file-upload row made of four text views (type, delete,
 * date, uploaded-by) inside a ConstraintLayout root. The row has no variables or observed fields:
 * setVariable and onFieldChange change nothing, and executeBindings only clears the dirty mask, so
 * this class writes no content to the views. The mask exists so that hasPendingBindings reports
 * true between invalidateAll and the next binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public class FileUploadRowBinding extends MedicalDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.type, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.uploadedBy, 4);
    }

    /**
     * Starts with all bits set, so the row counts as pending until invalidateAll in the
     * constructor sets 0x1 and the next pass clears it.
     */
    private long mDirtyFlags = -1L;

    public FileUploadRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass, because there are no inputs to copy into views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId) {
        // The local field count is 0 and nothing is registered, so every change notification is
        // ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    private FileUploadRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast by slot: 0 is the root, 3 the date, 2 delete, 1 type and 4 uploadedBy,
        // in the order the superclass constructor takes them.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the fields are set, so the row starts with a pending pass.
        invalidateAll();
    }
}
