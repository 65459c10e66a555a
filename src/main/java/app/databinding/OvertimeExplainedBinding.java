/*
 * Concrete data binding for an overtime explanation dialog built on OvertimeInfoDialogBinding: a
 * close button, a scroll view and titles and descriptions for pending, time-off-in-lieu and paid
 * overtime. mapBindings fills a ten-slot array, the slots go to the superclass, and this class
 * keeps the root LinearLayout itself. There are no variables, so the dirty flag only moves between
 * set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public class OvertimeExplainedBinding extends OvertimeInfoDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Nine child ids mapped to slots 1 to 9; slot 0 is the root LinearLayout, which is why
   * mapBindings is asked for 10 slots.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.close, 1);
    viewIdMap.put(R.id.overtimeExplained, 2);
    viewIdMap.put(R.id.scrollView2, 3);
    viewIdMap.put(R.id.pendingTitle, 4);
    viewIdMap.put(R.id.pendingDescription, 5);
    viewIdMap.put(R.id.toilTitle, 6);
    viewIdMap.put(R.id.toilDescription, 7);
    viewIdMap.put(R.id.paidOvertimeTitle, 8);
    viewIdMap.put(R.id.paidOvertimeDescription, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set until the constructor calls invalidateAll, which sets 1; executeBindings clears
   * it to 0. It is always accessed under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public OvertimeExplainedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }

  private OvertimeExplainedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters: after slots 1 and 2 come the paid overtime texts
    // (slots 9 and 8), then pending (5 and 4), the scroll view (3), then time off in lieu (7 and
    // 6).
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ScrollView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after every field is assigned, so the rebind it requests sees a complete binding.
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
        // Stays nonzero until executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variableId and reports success without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The only work is clearing the dirty flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
