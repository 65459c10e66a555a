/*
 * Fills the fields of ProfileAbsenceToilOvertimeBinding from one lookup over the view tree. The
 * static table maps each view id to a slot, mapBindings fills an array with those views, and the
 * private constructor casts each slot to its field. A dirty flag tracks whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it. No variable or observed field sets
 * it otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cyrevel.com.cyrevel.BR;
import cyrevel.com.cyrevel.R;

/**
 * Binding for the profile_absences_toil_overtime_item layout: looks its views up by id once, and keeps the variables the
 * screen sets so that the bound views can be refreshed from them.
 */
public class OvertimeSummaryBindingImpl extends ProfileAbsenceToilOvertimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers start at 1 because slot 0 holds the root. The 14 entries plus the root give the
    // array size 15 that is passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.included_header, 1);
    sViewsWithIds.put(R.id.overtimeContainer, 2);
    sViewsWithIds.put(R.id.detail_layout, 3);
    sViewsWithIds.put(R.id.absence_date, 4);
    sViewsWithIds.put(R.id.absence_title, 5);
    sViewsWithIds.put(R.id.status_frame, 6);
    sViewsWithIds.put(R.id.detail_text, 7);
    sViewsWithIds.put(R.id.first_label, 8);
    sViewsWithIds.put(R.id.second_label, 9);
    sViewsWithIds.put(R.id.third_label, 10);
    sViewsWithIds.put(R.id.fourth_label, 11);
    sViewsWithIds.put(R.id.item_layout, 12);
    sViewsWithIds.put(R.id.footer_text, 13);
    sViewsWithIds.put(R.id.status_text, 14);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public OvertimeSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private OvertimeSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 holds an included header. Its view is wrapped by AbsenceTypeFailedBinding.bind when
    // present and passed as null when the layout lacks it. The 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , bindings[1] != null ? AbsenceTypeFailedBinding.bind((View) bindings[1]) : null
        , (LinearLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (FrameLayout) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves a rebind pending right after construction, so hasPendingBindings reports true until
    // executeBindings first runs.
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
    // Accepts no variable ids. The result is always false, so callers cannot set data through
    // setVariable.
    boolean variableSet = true;
    {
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
