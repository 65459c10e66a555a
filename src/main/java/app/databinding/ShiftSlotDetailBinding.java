/*
 * Abstract data-binding base for the shift slot detail screen. It exposes four views, the two
 * extended action buttons, the shift list and the toolbar, and declares four @Bindable variables:
 * a SelectedShiftViewModel, a TextCreator, a ShiftSlot and a read-only flag. Setters are abstract,
 * and each getter only reads its protected field, so a value is visible here once a concrete
 * setter stores it. bind attaches an existing view using the fragment_shift_slot_detail layout id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import common.ui.widgets.NewBrandToolbar;

import features.rotas.rotaplus.SelectedShiftViewModel;
import features.rotas.rotaplus.ShiftSlot;
import features.rotas.rotaplus.shareable.TextCreator;

public abstract class ShiftSlotDetailBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton primaryButton;

  @NonNull
  public final ExtendedFloatingActionButton secondaryButton;

  @NonNull
  public final RecyclerView shiftList;

  @NonNull
  public final NewBrandToolbar toolbar;

  @Bindable
  protected SelectedShiftViewModel selectedShiftViewModel;

  @Bindable
  protected TextCreator shiftInfo;

  @Bindable
  protected ShiftSlot shiftSlot;

  @Bindable
  protected boolean readOnly;

  protected ShiftSlotDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton primaryButton, ExtendedFloatingActionButton secondaryButton,
      RecyclerView shiftList, CardView shiftInfo, NewBrandToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.shiftList = shiftList;
    this.toolbar = toolbar;
  }

  public abstract void setSelectedShiftViewModel(@Nullable SelectedShiftViewModel model);

  @Nullable
  public SelectedShiftViewModel getSelectedShiftViewModel() {
    return selectedShiftViewModel;
  }

  public abstract void setShiftInfo(@Nullable TextCreator info);

  @Nullable
  public TextCreator getShiftInfo() {
    return shiftInfo;
  }

  public abstract void setShiftSlot(@Nullable ShiftSlot shiftSlot);

  @Nullable
  public ShiftSlot getShiftSlot() {
    return this.shiftSlot;
  }

  public abstract void setReadOnly(boolean readOnly);

  /**
   * Returns false until a setter stores a value, because a boolean field defaults to false.
   */
  public boolean getReadOnly() {
    return readOnly;
  }

  public static ShiftSlotDetailBinding bind(@NonNull View view) {
    // Uses the library's default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShiftSlotDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind checks the view against the fragment_shift_slot_detail layout and returns
    // its binding, cast here to this type.
    return (ShiftSlotDetailBinding)bind(component, view, R.layout.fragment_shift_slot_detail);
  }
}
