/*
 * Binds one shift participant row. The constructor maps five id'd views into the base class, marks
 * the binding dirty and schedules a rebind. Each setter stores its value, sets the single dirty
 * bit and requests a rebind. Participant, selection and click listener announce their own property
 * id, while conflicts and loading announce a change of every property. The rebind writes only the
 * participant's name and puts the stored click listener on the root view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import cyrevel.com.cyrevel.BR;
import cyrevel.com.cyrevel.R;
import features.rotas.rotaplus.ConflictsCountView;
import features.rotas.rotaplus.ParticipantVmo;

/**
 * Binding of the item_shift_participant layout: finds its views by id and keeps the variables the screen sets;
 * the click listener goes on the row, the participant's name into its text view.
 */
public class ItemShiftParticipantBinding extends ShiftParticipantBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These are slots 1 to 5 of the bindings array. Slot 0 is the root, so mapBindings receives
    // the size 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.root_layout, 2);
    sViewsWithIds.put(R.id.content_frame, 3);
    sViewsWithIds.put(R.id.participant_name, 4);
    sViewsWithIds.put(R.id.conflicts_count, 5);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemShiftParticipantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemShiftParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[4]
        , (ConflictsCountView) bindings[5]);
    // Clears the root's tag so that setRootTag can store this binding on it.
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
      // Reads the flags under the same lock the setters use, so a concurrent OR is never
      // half-seen.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the participant, isSelected and clickListener ids are routed; any other id returns
    // false.
    if (BR.participant == variableId) {
      setParticipant((ParticipantVmo) variable);
      return true;
    }
    if (BR.isSelected == variableId) {
      // The Boolean is unboxed for setIsSelected, so passing null for this id throws
      // NullPointerException.
      setIsSelected((Boolean) variable);
      return true;
    }
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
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
    notifyPropertyChanged(BR.participant);
    super.requestRebind();
  }

  @Override
  public void setHasConflicts(boolean hasConflicts) {
    this.mHasConflicts = hasConflicts;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyChange reports every property as changed, not just hasConflicts.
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
  public void setIsSelected(boolean isSelected) {
    this.mIsSelected = isSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSelected);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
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
    // Reading the field once into a local keeps the null check and getName on the same object.
    features.rotas.rotaplus.ParticipantVmo participant = mParticipant;
    participantName.setText(participant != null ? participant.getName() : null);
    // The listener goes on the root view in slot 0, not on the card in slot 1. A null listener
    // removes the row's click handling.
    getRoot().setOnClickListener(mClickListener);
  }
}
