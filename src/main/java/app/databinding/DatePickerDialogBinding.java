/*
 * Concrete binding for dialog_date_picker. The constructor maps the root and fifteen views with
 * ids into a sixteen-slot array, casts each slot to its widget type and hands them to
 * DialogDatePickerBinding. No variables are bound, so setVariable rejects every id.
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cyrevel.com.cyrevel.BR;
import cyrevel.com.cyrevel.R;

/**
 * Binding for the dialog_date_picker layout: looks its views up by id once, and keeps the variables the
 * screen sets so that the bound views can be refreshed from them.
 */
public class DatePickerDialogBinding extends DialogDatePickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the layout root, so these ids take slots 1 to 15.
    sViewsWithIds.put(R.id.root_view, 1);
    sViewsWithIds.put(R.id.cancelButton, 2);
    sViewsWithIds.put(R.id.day_radio_button, 3);
    sViewsWithIds.put(R.id.container_layout, 4);
    sViewsWithIds.put(R.id.dateTextView, 5);
    sViewsWithIds.put(R.id.acceptButton, 6);
    sViewsWithIds.put(R.id.clear_button, 7);
    sViewsWithIds.put(R.id.today_button, 8);
    sViewsWithIds.put(R.id.radioGroup, 9);
    sViewsWithIds.put(R.id.day_list, 10);
    sViewsWithIds.put(R.id.titleTextView, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.content_wrapper, 13);
    sViewsWithIds.put(R.id.week_radio_button, 14);
    sViewsWithIds.put(R.id.week_list, 15);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DatePickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the slot count: the root plus the fifteen ids above. A slot whose view is absent from
    // the layout stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DatePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers in sViewsWithIds, so reordering either list without the
    // other casts the wrong view.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (Button) bindings[2]
        , (RadioButton) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (Button) bindings[6]
        , (Button) bindings[7]
        , (Button) bindings[8]
        , (RadioGroup) bindings[9]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[11]
        , (View) bindings[12]
        , (FrameLayout) bindings[13]
        , (RadioButton) bindings[14]
        , (RecyclerView) bindings[15]
        );
    ((View) bindings[0]).setTag(null);
    // setRootTag ties this binding to root, after the root's own layout tag is cleared, so the
    // binding can be found from the view later.
    setRootTag(root);
    // Starts with a pending rebind so executeBindings runs once, even though nothing is ever set.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted; false tells the caller that the variable does not belong to this
    // layout.
    boolean variableSet = true;
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there are no observed objects, so no change can mark this binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The views are filled by the screen that owns this binding; nothing is computed from the
    // variables here.
  }
}
