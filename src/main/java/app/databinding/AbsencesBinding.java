/*
 * Wraps a layout whose root is a LinearLayout holding two RecyclerViews and a FrameLayout, which
 * it finds through a fixed id-to-slot table. The binding has no variables or observed fields, so
 * its rebind cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

public class AbsencesBinding extends AbstractRecyclerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts non-zero so hasPendingBindings reports true before the first executeBindings clears it.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    // Slot numbers index the array that mapBindings fills, and slot 0 is read below as the root
    // LinearLayout. The size 4 passed to mapBindings must stay above the largest slot.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.mainAbsences, 1);
    viewIdMap.put(R.id.otherAbsences, 2);
    viewIdMap.put(R.id.loadingView, 3);
  }

  public AbsencesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private AbsencesBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 3, 1 and 2 are passed on in that order, matching the loadingView, mainAbsences and
    // otherAbsences ids.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      this.dirtyFlags = 0;
    }
  }
}
