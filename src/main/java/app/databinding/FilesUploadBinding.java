/*
 * Concrete data binding for the files upload layout, rooted at a LinearLayout. mapBindings locates
 * eight child views by id into a nine-slot array, and the constructor hands them to
 * SicknessDocumentsBinding. No expressions are bound, so executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilesUploadBinding extends SicknessDocumentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the array slot mapBindings fills for that id. Slot 0 holds the root, so
        // the highest index, 8, gives the array size of 9 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.filesHeader, 1);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.bottomContainer, 2);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.documentList, 3);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.divider, 4);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.linearLayout3, 5);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.requestFitNote, 6);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.fromCamera, 7);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.fromFile, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout2;

    public FilesUploadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FilesUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from the slot numbers, so each cast
        // picks its slot explicitly. bottomContainer from slot 2 comes first, then divider from 4,
        // documentList from 3, filesHeader from 1, fromCamera from 7, fromFile from 8,
        // linearLayout3 from 5 and requestFitNote from 6. Changing a slot in the map above means
        // changing the matching index here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (common.ui.widgets.CollapsibleCardHeader) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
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
