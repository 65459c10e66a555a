/*
 * A concrete binding for a layout with no bound variables, built on the view fields that
 * DurationHoursBinding declares. The public constructor has mapBindings walk the view tree once
 * into an eight-slot array. The private constructor then casts each slot to its widget type and
 * passes the views up. Because nothing is bound, the dirty flag only records whether a rebind was
 * requested, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public class DurationInputBinding extends DurationHoursBinding {
  /**
   * There are no included layouts, so mapBindings has nothing to bind recursively.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to slots in the bindings array; slot 0 is the root, so the seven entries use
   * slots 1 to 7, and the 8 passed to mapBindings counts all eight.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.yearLabel, 1);
    sViewsWithIds.put(R.id.textInputLayoutHours, 2);
    sViewsWithIds.put(R.id.hours, 3);
    sViewsWithIds.put(R.id.textInputLayoutMinutes, 4);
    sViewsWithIds.put(R.id.minutes, 5);
    sViewsWithIds.put(R.id.textView8, 6);
    sViewsWithIds.put(R.id.errorView, 7);
  }

  @NonNull
  private final ConstraintLayout rootView;

  public DurationInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DurationInputBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not by slot number: slot 7, the
    // errorView TextView, is the first view argument, and slot 1, the yearLabel TextView, is the
    // last.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag read during mapping, then setRootTag stores this binding on the
    // root view so it can be retrieved from the view later.
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind as soon as construction ends.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is ever set here; the initial all-ones value also counts as pending until the
      // first executeBindings resets it to zero.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // No variables are bound in this layout
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable IDs exist for this layout, so every call returns true without storing anything.
    return true;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
