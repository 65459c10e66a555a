/*
 * Concrete data binding for a feedback pager layout built on FrameContainerBinding. The
 * constructor collects the views into a six-slot array through ViewDataBinding.mapBindings, passes
 * the slots to the superclass, and marks the binding dirty so a rebind is requested. It has no
 * variables: setVariable returns true for any id, field changes never cause a rebind, and
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public class FeedbackPagerBinding extends FrameContainerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each child view id to its slot in the bindings array. Slot 0 is the root FrameLayout, so
   * the ids take slots 1 to 5 and mapBindings is asked for 6 slots.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.card_background, 1);
    viewIdMap.put(R.id.closeButton, 2);
    viewIdMap.put(R.id.giveFeedback, 3);
    viewIdMap.put(R.id.pager, 4);
    viewIdMap.put(R.id.keyboardAdjuster, 5);
  }

  /**
   * Starts with all bits set, invalidateAll sets it to 1 and executeBindings clears it to 0. Every
   * access is made under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public FeedbackPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  private FeedbackPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: for example, slot 0, the
    // root FrameLayout, goes third as the container, and slot 5 comes before slot 4.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    this.container.setTag(null);
    // setRootTag links the root view to this binding, after the container's tag has been cleared.
    setRootTag(root);
    // Runs last, once every field is assigned, so the rebind it requests sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays nonzero from construction or invalidateAll until executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId even though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole binding step, which makes hasPendingBindings false until the
    // next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
