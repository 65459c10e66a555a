/*
 * Binds a layout in which a text input layout wraps an auto-complete field, and it pushes no
 * variables into the views. The constructor has mapBindings gather the root and the two views that
 * carry ids into a three-slot array. It hands the two views to the superclass and then marks the
 * binding dirty. invalidateAll sets a single dirty bit and requests a rebind. executeBindings only
 * clears that bit, so hasPendingBindings reports false once the first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cyrevel.com.cyrevel.R;

import com.google.android.material.textfield.TextInputLayout;

public class AutoCompleteInputBinding extends AutoCompleteFieldBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each value is the slot that the view fills in the mapBindings array; slot 0 is kept for
        // the root.
        viewsWithIds.put(R.id.textInputLayout, 1);
        viewsWithIds.put(R.id.inputEditText, 2);
    }

    @NonNull
    private final FrameLayout root;

    private long dirtyFlags = -1;

    public AutoCompleteInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private AutoCompleteInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AutoCompleteTextView) bindings[2]
                , (TextInputLayout) bindings[1]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value of dirtyFlags with the single bit, so that the first
        // executeBindings pass runs and then clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any variable id is accepted and reported as set.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is all a pass does, because no view here depends on a
        // variable.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
