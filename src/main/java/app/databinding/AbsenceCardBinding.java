/*
 * Binds a layout whose root is a LinearLayout holding an absence card view and a FrameLayout, and
 * it has no bindable variables. The public constructor has mapBindings fill a three-slot array,
 * with the root in slot 0 and the two views with ids in slots 1 and 2. The private constructor
 * casts those slots and hands them to the superclass. mDirtyFlags records whether a rebind is
 * pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cyrevel.com.cyrevel.R;

public class AbsenceCardBinding extends AbsenceTypePickerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The number given with each id is its index in the bindings array, so cardView ends up in
    // bindings[1] and loadingView in bindings[2]; the private constructor casts exactly those
    // indices.
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.loadingView, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AbsenceCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AbsenceCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (features.absence.journey.form.widgets.AbsenceCardView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root view carried from the layout, now that the root has been mapped into
    // slot 0.
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used here, because there are no variables or observed fields to
        // track.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No value is stored; every id and value returns true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to write to the views, so clearing the flags is the whole step, and
        // hasPendingBindings then returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
