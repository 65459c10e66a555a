/*
 * Builds the view_time_picker_section binding: mapBindings finds the two labels, the two
 * TimePicker widgets and the separator by id, and the private constructor passes them to
 * TimePickerSectionBinding in index order. No variables are declared, so setVariable rejects every
 * id, and a binding pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cyrevel.com.cyrevel.BR;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.widgets.TimePicker;

/**
 * Binding for the view_time_picker_section layout: looks its views up by id once, and keeps the variables the
 * screen sets so that the bound views can be refreshed from them.
 */
public class TimePickerBinding2 extends TimePickerSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot the constructor reads. The superclass receives slots 1 to 5 in order:
    // end label, end picker, separator, start label, start picker.
    sViewsWithIds.put(R.id.endLabel, 1);
    sViewsWithIds.put(R.id.end_time_picker, 2);
    sViewsWithIds.put(R.id.separator, 3);
    sViewsWithIds.put(R.id.startLabel, 4);
    sViewsWithIds.put(R.id.start_time_picker, 5);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TimePickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TimePickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TimePicker) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TimePicker) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so that a repeated bind of this view reuses this instance.
    setRootTag(root);
    // After this, hasPendingBindings reports true until the scheduled pass clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Only schedules the pass; there is nothing else to invalidate because the binding contains no
    // other bindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always overwritten, so every variable id returns false.
    boolean variableSet = true;
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist here, so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a binding pass does, and afterwards hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
    // The views are filled by the screen that owns this binding; nothing is computed from the
    // variables here.
  }
}
