/*
 * Fills a collapsible contract-summary card from a CollapsibleCardItem by writing titles and
 * subtitles into five included read-only field bindings. One dirtyFlags word tracks changes: bits
 * 0x1 to 0x10 mark the included bindings, 0x20 marks the item and 0x40 marks a full invalidation.
 * setItem stores the item and sets 0x20, while invalidateAll sets 0x40 and cascades to every
 * included binding. executeBindings takes a snapshot of the flags and clears them under the lock.
 * It then updates only the views whose bits are set, and finally runs each included binding's own
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;

import features.profile.ui.CollapsibleCardItem;
import features.profile.ui.SpikeCollapsibleCardHeader;

import java.time.LocalDate;

public class ContractSummaryBinding extends CollapsibleCardBinding {

  /**
   * Declares that the view at slot 1 (the LinearLayout content container) holds five includes of
   * the read-only field layout at slots 2 to 6. The constructor passes these slots on as
   * DetailTextBinding arguments.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    includedLayouts.setIncludes(1
        , new String[]{"spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field"}
        , new int[]{2, 3, 4, 5, 6}
        , new int[]{R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field});
  }

  private static final SparseIntArray viewIdMap;

  static {

    viewIdMap = new SparseIntArray();
    // Only the collapsible header is found by id outside the includes, at slot 7, which makes 8
    // slots in all.
    viewIdMap.put(R.id.contract_summary_collapsible_header, 7);
  }

  /**
   * -1 marks every bit dirty before the first pass.
   */
  private long dirtyFlags = -1L;

  public ContractSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CollapsibleCardItem item = this.item;
    String startDateJavaTimeLocalDateToString = null;
    // 0x60 covers both the item bit 0x20 and the invalidate-all bit 0x40, so the item-derived text
    // is recomputed after either. For example, after invalidateAll alone the flags are 0x40 and
    // itemDirty is 0x40.
    long itemDirty = 0x60L & dirtyFlags;
    String itemWorkPattern;
    String itemWorkHours;

    if (itemDirty != 0L) {
        LocalDate startDate;
        // A null item gives null subtitles instead of throwing.
        if (item != null) {
            startDate = item.getStartDate();
            itemWorkPattern = item.getWorkPattern();
            itemWorkHours = item.getWorkHours();
        } else {
            itemWorkHours = null;
            startDate = null;
            itemWorkPattern = null;
        }

        // The start date is shown in the ISO year-month-day form of LocalDate.toString, and a null
        // date leaves the subtitle null.
        if (startDate != null) {
            startDateJavaTimeLocalDateToString = startDate.toString();
        }
    } else {
        itemWorkHours = null;
        itemWorkPattern = null;
    }

    // Titles come from string resources and never depend on the item, so they are written only on
    // a full invalidation and not on each setItem.
    if ((dirtyFlags & 0x40L) != 0L) {
        this.header.setTitle(getRoot().getResources().getString(R.string.average_hours_per_day));
        this.header.setSubtitle("todo");
        this.firstSection.setTitle(getRoot().getResources().getString(R.string.contracted_days_per_week));
        this.firstSection.setSubtitle("todo");
        this.secondSection.setTitle(getRoot().getResources().getString(R.string.Start_date));
        this.thirdSection.setTitle(getRoot().getResources().getString(R.string.Work_hours));
        this.fourthSection.setTitle(getRoot().getResources().getString(R.string.Working_time_pattern));
    }
    if (itemDirty != 0L) {
        this.secondSection.setSubtitle(startDateJavaTimeLocalDateToString);
        this.thirdSection.setSubtitle(itemWorkHours);
        this.fourthSection.setSubtitle(itemWorkPattern);
    }
    // The included bindings are flushed after their subtitles are set, so each applies its own
    // changes in this same pass.
    executeBindingsOn(secondSection);
    executeBindingsOn(fourthSection);
    executeBindingsOn(thirdSection);
    executeBindingsOn(header);
    executeBindingsOn(firstSection);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included binding counts as pending here, so the parent does not skip a
    // rebind while a child is dirty.
    if (secondSection.hasPendingBindings()) {
      return true;
    }
    if (fourthSection.hasPendingBindings()) {
      return true;
    }
    if (thirdSection.hasPendingBindings()) {
      return true;
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    if (firstSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns the flags instead of ORing them, which drops any earlier bits. The 0x40 bit alone
      // still makes executeBindings refresh both the titles and the item subtitles through the
      // 0x60 mask.
      dirtyFlags = 0x40L;
    }
    secondSection.invalidateAll();
    fourthSection.invalidateAll();
    thirdSection.invalidateAll();
    header.invalidateAll();
    firstSection.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId indexes the five observed included bindings that the superclass reserves
    // through the 5 passed to super. Each case sets its own bit only when the whole child has
    // changed (BR._all).
    switch (localFieldId) {
      case 0 :
        return onAverageHoursDirty((DetailTextBinding) object, fieldId);
      case 1 :
        return onContractedDaysDirty((DetailTextBinding) object, fieldId);
      case 2 :
        return onStartDateDirty((DetailTextBinding) object, fieldId);
      case 3 :
        return onWorkHoursDirty((DetailTextBinding) object, fieldId);
      case 4 :
        return onWorkPatternDirty((DetailTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onAverageHoursDirty(DetailTextBinding AverageHours, int fieldId) {
    if (fieldId == cyrevel.com.cyrevel.BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onContractedDaysDirty(DetailTextBinding ContractedDays, int fieldId) {
    if (fieldId == cyrevel.com.cyrevel.BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onStartDateDirty(DetailTextBinding StartDate, int fieldId) {
    if (fieldId == cyrevel.com.cyrevel.BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onWorkHoursDirty(DetailTextBinding WorkHours, int fieldId) {
    if (fieldId == cyrevel.com.cyrevel.BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onWorkPatternDirty(DetailTextBinding WorkPattern, int fieldId) {
    if (fieldId == cyrevel.com.cyrevel.BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable CollapsibleCardItem Item) {
    this.item = Item;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    // 14 is the property id for item, and setVariable matches the same id.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to each included binding, so the children observe data with
    // the same owner as this card.
    this.secondSection.setLifecycleOwner(lifecycleOwner);
    this.fourthSection.setLifecycleOwner(lifecycleOwner);
    this.thirdSection.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
    this.firstSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      setItem((CollapsibleCardItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private ContractSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // 5 is the number of observed-field slots that onFieldChange switches on.
    super(bindingComponent, root, 5
        , (DetailTextBinding) bindings[5]
        , (MaterialCardView) bindings[0]
        , (SpikeCollapsibleCardHeader) bindings[7]
        , (LinearLayout) bindings[1]
        , (DetailTextBinding) bindings[6]
        , (DetailTextBinding) bindings[2]
        , (DetailTextBinding) bindings[4]
        , (DetailTextBinding) bindings[3]
        );
    // setContainedBinding links each included binding to this one, so the child rebinds with the
    // parent.
    setContainedBinding(this.header);
    this.cardView.setTag(null);
    this.contentContainer.setTag(null);
    setContainedBinding(this.firstSection);
    setContainedBinding(this.secondSection);
    setContainedBinding(this.thirdSection);
    setContainedBinding(this.fourthSection);
    setRootTag(root);
    // Sets 0x40, so the first executeBindings writes all titles and subtitles.
    invalidateAll();
  }

}
