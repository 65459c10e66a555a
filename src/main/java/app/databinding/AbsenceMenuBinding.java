/*
 * Binds the absence menu layout to the view fields of ToilSummaryBinding, with no bound variables
 * or expressions. mapBindings uses viewIdMap to place each view it finds in an 11-slot array, and
 * the private constructor casts those slots into the superclass fields. A single dirtyFlags word
 * tracks whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cyrevel.com.cyrevel.R;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import common.ui.widgets.AbsenceMenuOptionsView;

public class AbsenceMenuBinding extends ToilSummaryBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array, and slot 0 is reserved for the root. The
   * constructor reads the same indexes, so both places must change together: for example,
   * R.id.close goes to slot 2 and becomes the first Button argument.
   */
  private static final SparseIntArray viewIdMap;

  static {

    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.constraintLayout2, 1);
    viewIdMap.put(R.id.close, 2);
    viewIdMap.put(R.id.info, 3);
    viewIdMap.put(R.id.userName, 4);
    viewIdMap.put(R.id.tabLayout, 5);
    viewIdMap.put(R.id.tabPending, 6);
    viewIdMap.put(R.id.tabToil, 7);
    viewIdMap.put(R.id.tabPaid, 8);
    viewIdMap.put(R.id.viewPager, 9);
    viewIdMap.put(R.id.fabButton, 10);
  }

  /**
   * -1 sets every bit, so the binding reports pending work before its first executeBindings.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public AbsenceMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: the root plus the ten ids in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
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

  private AbsenceMenuBinding(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (AbsenceMenuOptionsView) bindings[10]
        , (Button) bindings[3]
        , (TabLayout) bindings[5]
        , (TabItem) bindings[8]
        , (TabItem) bindings[6]
        , (TabItem) bindings[7]
        , (TextView) bindings[4]
        , (ViewPager2) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag after mapping, so the view is not picked up as a binding target
    // again.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1, so hasPendingBindings stays true until the first executeBindings
    // runs.
    invalidateAll();
  }

}
