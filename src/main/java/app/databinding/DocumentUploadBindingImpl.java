/*
 * Concrete data binding for the medical document dialog: the constructor walks the inflated tree
 * once with mapBindings, passes the twenty views found to the superclass, and stores this binding
 * on the root. It declares no variables and observes no fields, so setVariable refuses every id
 * and executeBindings only clears the dirty flag. invalidateAll sets that flag and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cyrevel.com.cyrevel.BR;
import cyrevel.com.cyrevel.R;

/**
 * Binding for the dialog_medical_document layout: looks its views up by id once, and keeps the variables the
 * screen sets so that the bound views can be refreshed from them.
 */
public class DocumentUploadBindingImpl extends MedicalDocumentDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array from mapBindings, and the slots must match the
   * indexes cast in the private constructor; R.id.documents_list, for example, goes to slot 16,
   * which is cast to RecyclerView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.primary_button, 1);
    sViewsWithIds.put(R.id.root_layout, 2);
    sViewsWithIds.put(R.id.first_arrow, 3);
    sViewsWithIds.put(R.id.first_title, 4);
    sViewsWithIds.put(R.id.second_title, 5);
    sViewsWithIds.put(R.id.third_title, 6);
    sViewsWithIds.put(R.id.fourth_title, 7);
    sViewsWithIds.put(R.id.second_arrow, 8);
    sViewsWithIds.put(R.id.icon_image, 9);
    sViewsWithIds.put(R.id.first_radio_button, 10);
    sViewsWithIds.put(R.id.second_radio_button, 11);
    sViewsWithIds.put(R.id.options_container, 12);
    sViewsWithIds.put(R.id.message_switcher, 13);
    sViewsWithIds.put(R.id.secondary_button, 14);
    sViewsWithIds.put(R.id.options_radio_group, 15);
    sViewsWithIds.put(R.id.documents_list, 16);
    sViewsWithIds.put(R.id.first_body, 17);
    sViewsWithIds.put(R.id.extra_text, 18);
    sViewsWithIds.put(R.id.vertical_splitter, 19);
    sViewsWithIds.put(R.id.second_body, 20);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DocumentUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots: slot 0 for the root and slots 1 to 20 for the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private DocumentUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, since nothing observable is tracked; the casts follow slot order, and no
    // check is made here that each slot was filled.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[9]
        , (RadioButton) bindings[10]
        , (RadioButton) bindings[11]
        , (LinearLayout) bindings[12]
        , (TextSwitcher) bindings[13]
        , (Button) bindings[14]
        , (RadioGroup) bindings[15]
        , (RecyclerView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (Guideline) bindings[19]
        , (TextView) bindings[20]
        );
    ((View) bindings[0]).setTag(null);
    // Slot 0 is the root: its plain tag is cleared, then setRootTag stores this binding on the
    // root so it can later be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one bit is used; any non-zero value means a rebind is pending.
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock, so scheduling the rebind does not hold this binding's monitor.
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
    boolean variableSet = true;
    {
      // The flag is reset without any condition, so every variable id is refused and false is
      // returned.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
