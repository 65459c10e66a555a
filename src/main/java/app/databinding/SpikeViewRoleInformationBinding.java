/*
 * Binds a role information card whose LinearLayout body holds eighteen included read-only rows,
 * each with its own DetailTextBinding. The public constructor maps the layout's 21 tagged views
 * into one array. The private constructor hands them to the superclass and registers every row as
 * a contained binding. After that, invalidateAll, hasPendingBindings and executeBindings each
 * handle this card's own dirty flag and then act on all eighteen rows. setVariable accepts only
 * viewModel; it marks the card dirty and asks for a rebind, and the rows then run their bindings
 * when executeBindings calls executeBindingsOn on each.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import cyrevel.com.cyrevel.BR;
import cyrevel.com.cyrevel.R;

import features.profile.ui.RoleViewModel;
import features.profile.ui.SpikeCollapsibleCardHeader;

/**
 * Binding of the spike_view_role_information layout: a card with a collapsible header and eighteen
 * read-only rows, each an included spike_profile_read_only_field; the rows are contained bindings,
 * so they rebind with this card.
 */
public class SpikeViewRoleInformationBinding extends EndDateField {

  /**
   * Tells mapBindings that view index 1 contains eighteen includes, stored at binding indexes 3 to
   * 20, all from layout spike_profile_read_only_field.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Holds views that are found by id and not by binding tag; here that is only the collapsible
   * header, mapped to index 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Holds 21 slots: index 0 is the MaterialCardView, 1 the LinearLayout that holds the rows, 2
    // the header, and 3 to 20 the included rows.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(1, new String[] {"spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field"},
        new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20},
        new int[] {R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.role_information_collapsible_header, 2);
  }

  /**
   * Starts with all bits set, so the binding counts as dirty before invalidateAll narrows it to
   * 0x1, and executeBindings resets it to 0. Only bit 0x1 is used, both for a full invalidation
   * and for viewModel.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SpikeViewRoleInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 must be one more than the highest index used in sIncludes and sViewsWithIds, or
    // mapBindings' array has no slot 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private SpikeViewRoleInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes thirteen rows, then the card, header and body, then five more rows, and
    // the indexes follow that order. Moving an include in the layout therefore means changing both
    // sIncludes and this argument list.
    super(bindingComponent, root, 0
        , (DetailTextBinding) bindings[3]
        , (DetailTextBinding) bindings[4]
        , (DetailTextBinding) bindings[5]
        , (DetailTextBinding) bindings[6]
        , (DetailTextBinding) bindings[7]
        , (DetailTextBinding) bindings[8]
        , (DetailTextBinding) bindings[9]
        , (DetailTextBinding) bindings[10]
        , (DetailTextBinding) bindings[11]
        , (DetailTextBinding) bindings[12]
        , (DetailTextBinding) bindings[13]
        , (DetailTextBinding) bindings[14]
        , (DetailTextBinding) bindings[15]
        , (MaterialCardView) bindings[0]
        , (SpikeCollapsibleCardHeader) bindings[2]
        , (LinearLayout) bindings[1]
        , (DetailTextBinding) bindings[16]
        , (DetailTextBinding) bindings[17]
        , (DetailTextBinding) bindings[18]
        , (DetailTextBinding) bindings[19]
        , (DetailTextBinding) bindings[20]
        );
    // Clears the tags mapBindings used to find the root and body, so those views carry no layout
    // tag after binding.
    root.setTag(null);
    ((View) bindings[1]).setTag(null);
    // Registering each row as contained makes this card its containing binding, so a rebind a row
    // requests is routed through this card.
    setContainedBinding(this.firstDetailRow);
    setContainedBinding(this.secondDetailRow);
    setContainedBinding(this.thirdDetailRow);
    setContainedBinding(this.fourthDetailRow);
    setContainedBinding(this.fifthDetailRow);
    setContainedBinding(this.sixthDetailRow);
    setContainedBinding(this.seventhDetailRow);
    setContainedBinding(this.eighthDetailRow);
    setContainedBinding(this.ninthDetailRow);
    setContainedBinding(this.tenthDetailRow);
    setContainedBinding(this.eleventhDetailRow);
    setContainedBinding(this.twelfthDetailRow);
    setContainedBinding(this.thirteenthDetailRow);
    setContainedBinding(this.fourteenthDetailRow);
    setContainedBinding(this.fifteenthDetailRow);
    setContainedBinding(this.sixteenthDetailRow);
    setContainedBinding(this.seventeenthDetailRow);
    setContainedBinding(this.eighteenthDetailRow);
    // Tags the root with this binding, so a later bind of the same view finds this instance and
    // does not map the views again.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass; that pass does nothing for the card
    // beyond running the rows.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any bits with 0x1. It uses the same lock as setVariable and executeBindings, so
      // flag reads and writes do not interleave.
      mDirtyFlags = 0x1L;
    }
    // Each row is invalidated as well, so a full refresh rebinds the rows' content and not only
    // this card.
    firstDetailRow.invalidateAll();
    secondDetailRow.invalidateAll();
    thirdDetailRow.invalidateAll();
    fourthDetailRow.invalidateAll();
    fifthDetailRow.invalidateAll();
    sixthDetailRow.invalidateAll();
    seventhDetailRow.invalidateAll();
    eighthDetailRow.invalidateAll();
    ninthDetailRow.invalidateAll();
    tenthDetailRow.invalidateAll();
    eleventhDetailRow.invalidateAll();
    twelfthDetailRow.invalidateAll();
    thirteenthDetailRow.invalidateAll();
    fourteenthDetailRow.invalidateAll();
    fifteenthDetailRow.invalidateAll();
    sixteenthDetailRow.invalidateAll();
    seventeenthDetailRow.invalidateAll();
    eighteenthDetailRow.invalidateAll();
    // Schedules executeBindings for later and does not run it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The card's own flag is checked first. If it is clean, the rows are asked in order and the
      // first one with pending work returns true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (firstDetailRow.hasPendingBindings()) {
      return true;
    }
    if (secondDetailRow.hasPendingBindings()) {
      return true;
    }
    if (thirdDetailRow.hasPendingBindings()) {
      return true;
    }
    if (fourthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (fifthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (sixthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (seventhDetailRow.hasPendingBindings()) {
      return true;
    }
    if (eighthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (ninthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (tenthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (eleventhDetailRow.hasPendingBindings()) {
      return true;
    }
    if (twelfthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (thirteenthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (fourteenthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (fifteenthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (sixteenthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (seventeenthDetailRow.hasPendingBindings()) {
      return true;
    }
    if (eighteenthDetailRow.hasPendingBindings()) {
      return true;
    }
    // Reached only when the card and all eighteen rows are clean.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false, telling the caller this layout does not declare that variable.
    // null is stored as given, and an object that is not a RoleViewModel throws
    // ClassCastException.
    if (BR.viewModel == variableId) {
      this.viewModel = (RoleViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Notifies this binding's property observers that viewModel changed before the rebind is
      // scheduled.
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable fields are registered, so there is never a
    // change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the rows run, so a change made while they bind marks the card
      // dirty again and is not lost.
      mDirtyFlags = 0;
    }
    // Runs each row's pending bindings now and in layout order; a row with nothing pending does no
    // work.
    executeBindingsOn(firstDetailRow);
    executeBindingsOn(secondDetailRow);
    executeBindingsOn(thirdDetailRow);
    executeBindingsOn(fourthDetailRow);
    executeBindingsOn(fifthDetailRow);
    executeBindingsOn(sixthDetailRow);
    executeBindingsOn(seventhDetailRow);
    executeBindingsOn(eighthDetailRow);
    executeBindingsOn(ninthDetailRow);
    executeBindingsOn(tenthDetailRow);
    executeBindingsOn(eleventhDetailRow);
    executeBindingsOn(twelfthDetailRow);
    executeBindingsOn(thirteenthDetailRow);
    executeBindingsOn(fourteenthDetailRow);
    executeBindingsOn(fifteenthDetailRow);
    executeBindingsOn(sixteenthDetailRow);
    executeBindingsOn(seventeenthDetailRow);
    executeBindingsOn(eighteenthDetailRow);
  }
}
