/*
 * Gives typed access to an item_shift_participant row: five views, plus bindable state for the
 * participant, its conflict, loading and selection flags, and a click listener. The setters are
 * abstract and a concrete subclass implements them. The getters return the protected fields that
 * subclass writes, so object getters give null and the flags give false until set. The static
 * inflate and bind methods always use DataBindingUtil's default component with this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cyrevel.com.cyrevel.R;
import features.rotas.rotaplus.ConflictsCountView;
import features.rotas.rotaplus.ParticipantVmo;

/**
 * Views and variables of the item_shift_participant layout: one participant row of a shift slot.
 */
public abstract class ShiftParticipantBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final ConflictsCountView conflictsCount;

  @Bindable
  protected ParticipantVmo mParticipant;

  /**
   * The flags are primitive booleans, so unlike the object variables they are never null and read
   * false until set.
   */
  @Bindable
  protected boolean mHasConflicts;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mIsSelected;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes the views by position, so this parameter order must match that call.
   */
  protected ShiftParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card,
      LinearLayout rootLayout,
      FrameLayout contentFrame,
      TextView participantName,
      ConflictsCountView conflictsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.participantName = participantName;
    this.conflictsCount = conflictsCount;
  }

  public abstract void setParticipant(@Nullable ParticipantVmo participant);

  @Nullable
  public ParticipantVmo getParticipant() {
    return mParticipant;
  }

  public abstract void setHasConflicts(boolean hasConflicts);

  public boolean getHasConflicts() {
    return mHasConflicts;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ShiftParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; passing false with a non-null root
    // lets the row take root's layout params without being added.
    return ViewDataBinding.<ShiftParticipantBinding>inflateInternal(inflater, R.layout.item_shift_participant, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShiftParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root layout params are not resolved against any container.
    return ViewDataBinding.<ShiftParticipantBinding>inflateInternal(inflater, R.layout.item_shift_participant, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ShiftParticipantBinding bind(@NonNull View view) {
    // Works only for a view inflated from item_shift_participant; a view from another layout makes
    // the cast fail.
    return (ShiftParticipantBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shift_participant);
  }
}
