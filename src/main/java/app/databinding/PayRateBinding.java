/*
 * Data-binding subclass for an overtime reward picker with no bound variables. It collects the
 * root and ten ID'd views into an eleven-slot array, passes them to the parent constructor, and
 * keeps only the root itself. Its rebind pass clears the dirty flag and sets nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cyrevel.com.cyrevel.R;

public class PayRateBinding extends OvertimeRewardTypePickerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; these IDs claim slots 1 to 10, so the array size of 11 passed to
    // mapBindings must stay one more than the highest slot.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rewardLabel, 1);
    sViewsWithIds.put(R.id.radioGroup, 2);
    sViewsWithIds.put(R.id.use_toil, 3);
    sViewsWithIds.put(R.id.paid_overtime, 4);
    sViewsWithIds.put(R.id.labelsContainer, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.duration, 7);
    sViewsWithIds.put(R.id.payRateButton, 8);
    sViewsWithIds.put(R.id.infoIcon, 9);
    sViewsWithIds.put(R.id.rateDescription, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PayRateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PayRateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's parameter order differs from slot order; for example, the container in slot 6
    // is passed first, and the reward label in slot 1 is second to last.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (features.absence.journey.form.widgets.ViewDurationHours) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.Button) bindings[8]
        , (android.widget.RadioGroup) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RadioButton) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried for view mapping; setRootTag then tags the root with this
    // binding.
    this.mboundView0.setTag(null);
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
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
