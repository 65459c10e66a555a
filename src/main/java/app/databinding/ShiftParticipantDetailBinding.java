/*
 * Gives typed access to the fragment_shift_participant_detail layout: a toolbar, name and subtitle
 * texts, and save and cancel buttons. It also holds eight bindable variables: the participant, its
 * shift and slot, a detail view model, a text creator, and three flags. A concrete subclass
 * implements each setter and writes the protected field that the matching getter returns. Until a
 * setter runs, object getters return null and the flags read false. The inflate and bind methods
 * go through ViewDataBinding with this layout id and the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import common.ui.widgets.NewBrandToolbar;
import cyrevel.com.cyrevel.R;
import features.rotas.rotaplus.ParticipantVmo;
import features.rotas.rotaplus.ShiftParticipantViewModel;
import features.rotas.rotaplus.ShiftSlot;
import features.rotas.rotaplus.shareable.TextCreator;
import features.shifts.domain.Shift;

/**
 * Views and variables of the fragment_shift_participant_detail layout: the detail of one shift participant.
 */
public abstract class ShiftParticipantDetailBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NewBrandToolbar toolbar;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Each object variable is nullable and starts null, so the bound views must cope with its
   * absence until the screen supplies a value.
   */
  @Bindable
  protected ParticipantVmo mParticipant;

  @Bindable
  protected Shift mShift;

  @Bindable
  protected ShiftSlot mShiftSlot;

  @Bindable
  protected ShiftParticipantViewModel mParticipantDetail;

  @Bindable
  protected TextCreator mShareable;

  /**
   * canEdit, isLoading and isSaving are separate fields; nothing here stops isLoading and isSaving
   * from being true at the same time.
   */
  @Bindable
  protected boolean mCanEdit;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mIsSaving;

  /**
   * Stores the views in the order the subclass supplies them; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ShiftParticipantDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout,
      NewBrandToolbar toolbar,
      TextView participantName,
      TextView subtitleText,
      MaterialButton saveButton,
      MaterialButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.participantName = participantName;
    this.subtitleText = subtitleText;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setParticipant(@Nullable ParticipantVmo participant);

  @Nullable
  public ParticipantVmo getParticipant() {
    return mParticipant;
  }

  public abstract void setShift(@Nullable Shift shift);

  @Nullable
  public Shift getShift() {
    return mShift;
  }

  public abstract void setShiftSlot(@Nullable ShiftSlot shiftSlot);

  @Nullable
  public ShiftSlot getShiftSlot() {
    return mShiftSlot;
  }

  /**
   * This takes a ShiftParticipantViewModel, held as participantDetail, which is separate from the
   * ParticipantVmo given to setParticipant.
   */
  public abstract void setParticipantDetail(@Nullable ShiftParticipantViewModel participantDetail);

  @Nullable
  public ShiftParticipantViewModel getParticipantDetail() {
    return mParticipantDetail;
  }

  public abstract void setShareable(@Nullable TextCreator shareable);

  @Nullable
  public TextCreator getShareable() {
    return mShareable;
  }

  public abstract void setCanEdit(boolean canEdit);

  public boolean getCanEdit() {
    return mCanEdit;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsSaving(boolean isSaving);

  public boolean getIsSaving() {
    return mIsSaving;
  }

  @NonNull
  public static ShiftParticipantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through inflateInternal with this layout id; attachToRoot true adds the view to
    // root at once.
    return ViewDataBinding.<ShiftParticipantDetailBinding>inflateInternal(inflater, R.layout.fragment_shift_participant_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShiftParticipantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ShiftParticipantDetailBinding>inflateInternal(inflater, R.layout.fragment_shift_participant_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ShiftParticipantDetailBinding bind(@NonNull View view) {
    // The layout id tells bind which binding class to build; a view from another layout makes this
    // cast fail.
    return (ShiftParticipantDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_shift_participant_detail);
  }
}
