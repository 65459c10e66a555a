/*
 * Binds the shift participant detail screen. The constructor maps six id'd views into the base
 * class, marks the binding dirty and schedules a rebind. Every setter stores its value, sets the
 * one dirty bit and requests a rebind. The participant and shift setters announce their own
 * property id, while the other setters announce a change of every property. On rebind only the
 * participant's name and the shareable subtitle are written to views, and setVariable routes just
 * the participant and shift ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import common.ui.widgets.NewBrandToolbar;
import cyrevel.com.cyrevel.BR;
import cyrevel.com.cyrevel.R;
import features.rotas.rotaplus.ParticipantVmo;
import features.rotas.rotaplus.ShiftParticipantViewModel;
import features.rotas.rotaplus.ShiftSlot;
import features.rotas.rotaplus.shareable.TextCreator;
import features.shifts.domain.Shift;

/**
 * Binding of the fragment_shift_participant_detail layout: finds its views by id and keeps the variables the screen sets;
 * the click listener goes on the row, the participant's name into its text view.
 */
public class FragmentShiftParticipantDetailBinding extends ShiftParticipantDetailBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 6 of the bindings array. Slot 0 is the root, so the size passed to
    // mapBindings is 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.participant_name, 3);
    sViewsWithIds.put(R.id.subtitle_text, 4);
    sViewsWithIds.put(R.id.save_button, 5);
    sViewsWithIds.put(R.id.cancel_button, 6);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentShiftParticipantDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The null argument means this layout has no included layouts to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentShiftParticipantDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[1]
        , (NewBrandToolbar) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[6]);
    // Clears the tag of the inflated root so that setRootTag can store this binding on it.
    root.setTag(null);
    setRootTag(root);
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
      // The flags are read under the same lock the setters use. The result stays true until
      // executeBindings clears them.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the participant and shift ids are routed; any other id returns false, even one with a
    // typed setter here. A value of the wrong type for either id throws ClassCastException.
    if (BR.participant == variableId) {
      setParticipant((ParticipantVmo) variable);
      return true;
    }
    if (BR.shift == variableId) {
      setShift((Shift) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setParticipant(@Nullable ParticipantVmo participant) {
    this.mParticipant = participant;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged reaches only listeners of this one property id.
    notifyPropertyChanged(BR.participant);
    super.requestRebind();
  }

  @Override
  public void setShift(@Nullable Shift shift) {
    this.mShift = shift;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.shift);
    super.requestRebind();
  }

  @Override
  public void setShiftSlot(@Nullable ShiftSlot shiftSlot) {
    this.mShiftSlot = shiftSlot;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyChange reports every property as changed, unlike the single-id notifications in
    // setParticipant and setShift.
    notifyChange();
    super.requestRebind();
  }

  @Override
  public void setParticipantDetail(@Nullable ShiftParticipantViewModel participantDetail) {
    this.mParticipantDetail = participantDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public void setShareable(@Nullable TextCreator shareable) {
    this.mShareable = shareable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public void setCanEdit(boolean canEdit) {
    this.mCanEdit = canEdit;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public void setIsLoading(boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public void setIsSaving(boolean isSaving) {
    this.mIsSaving = isSaving;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the fields are read. A setter that runs during this pass sets
      // the bit again and causes another rebind.
      mDirtyFlags = 0;
    }
    features.rotas.rotaplus.ParticipantVmo participant = mParticipant;
    // Reading the field once into a local keeps the null check and getName on the same object; a
    // null participant clears the name.
    participantName.setText(participant != null ? participant.getName() : null);
    // The subtitle is rebuilt from the current shareable with the root's context on every rebind.
    // With no shareable the subtitle is cleared.
    subtitleText.setText(mShareable != null ? mShareable.create(getRoot().getContext()) : null);
  }
}
