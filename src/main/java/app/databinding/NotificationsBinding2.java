/*
 * Wires the toolbar, zero-state view, swipe-refresh container and recycler view of the
 * notifications layout into NotificationsBinding, with no bound variables or expressions.
 * mapBindings fills a 5-slot array from viewIdMap with the root at slot 0, and the private
 * constructor casts those slots into the superclass. dirtyFlags only records whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyrevel.com.cyrevel.R;

import common.ui.ZeroStateView;
import common.ui.widgets.brandToolbar.BrandToolbar;

public class NotificationsBinding2 extends NotificationsBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap;

  static {

    // Slot numbers must match the casts in the constructor. For example, swipeContainer at slot 3
    // becomes the SwipeRefreshLayout argument.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.notifications_zero_state, 2);
    viewIdMap.put(R.id.swipeContainer, 3);
    viewIdMap.put(R.id.recyclerView, 4);
  }

  /**
   * -1 makes the binding pending before the first executeBindings.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public NotificationsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id, although nothing is stored.
    return true;
  }

  private NotificationsBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ZeroStateView) bindings[2]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
        , (BrandToolbar) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag after mapping, so the view is not treated as a binding target
    // again.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1 until the first executeBindings clears it.
    invalidateAll();
  }

}
