/*
 * Data-binding class for a layout whose only bound view is its ConstraintLayout root, with no
 * expressions to evaluate. Its dirty flags only record whether a rebind is pending. invalidateAll
 * sets them, hasPendingBindings reports them, and executeBindings clears them without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintRootBinding extends LayoutDataBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDED_LAYOUTS =  null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = null ;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ConstraintRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
    // A one-slot bindings array holds only the root at slot 0; no included layouts or extra view
    // IDs are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_IDS ));
  }
  private ConstraintRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
      this.rootLayout = (ConstraintLayout) bindings[0];
      // Clears the root's tag once it has been captured from the bindings array.
      this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With nothing to evaluate, a pass only clears the pending state.
      this.dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
