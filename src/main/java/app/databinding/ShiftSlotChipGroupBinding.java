/*
 * Abstract data-binding base for a chip group of five shift-slot chips. It carries four bindable
 * values: shift titles, a list filter, a chip listener and a checked flag. The getters return the
 * protected fields directly, while the setters are abstract, so a concrete subclass decides how a
 * new value is stored and pushed to the chips. inflate fills in the default component and inflates
 * shift_slot_chip_group through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import features.rotas.rotaplus.ShiftFilterTitles;
import features.rotas.rotaplus.ShiftListFilter;
import features.rotas.rotaplus.ShiftListFilterChipListener;

public abstract class ShiftSlotChipGroupBinding extends ViewDataBinding {

  /**
   * The chips are fixed references from the layout, and chipGroup is the group that contains them.
   */
  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipFirst;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipSecond;

  @NonNull
  public final Chip chipThird;

  @NonNull
  public final Chip chipFourth;

  /**
   * Each bindable field stays null until its abstract setter is called, and its getter simply
   * returns the field.
   */
  @Bindable
  protected ShiftFilterTitles mShift;

  @Bindable
  protected ShiftListFilter mFilter;

  @Bindable
  protected ShiftListFilterChipListener mSlot;

  /**
   * Boxed Boolean, so null ("not set") is a state separate from false.
   */
  @Bindable
  protected Boolean mChecked;

  protected ShiftSlotChipGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipAll, Chip chipFirst, ChipGroup chipGroup, Chip chipSecond, Chip chipThird,
      Chip chipFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipAll = chipAll;
    this.chipFirst = chipFirst;
    this.chipGroup = chipGroup;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.chipFourth = chipFourth;
  }

  /**
   * The concrete subclass must store the value in mShift for getShift to see it.
   */
  public abstract void setShift(@Nullable ShiftFilterTitles shift);

  @Nullable
  public ShiftFilterTitles getShift() {
    return mShift;
  }

  public abstract void setFilter(@Nullable ShiftListFilter filter);

  @Nullable
  public ShiftListFilter getFilter() {
    return mFilter;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setSlot(@Nullable ShiftListFilterChipListener slot);

  @Nullable
  public ShiftListFilterChipListener getSlot() {
    return mSlot;
  }

  @NonNull
  public static ShiftSlotChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent, which may be null if no default
    // component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShiftSlotChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates shift_slot_chip_group under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ShiftSlotChipGroupBinding>inflateInternal(inflater, R.layout.shift_slot_chip_group, root, attachToRoot, component);
  }
}
