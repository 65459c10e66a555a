/*
 * Gives typed access to the views of the shift-slot detail layout, a slot list plus text views for
 * times, break, duration, type, location, role, hours, cost and notes, along with four bindable
 * inputs: a ShiftSlot, a label, an enabled flag and a ShiftStatus. The setters are abstract, so a
 * concrete subclass decides how each input reaches the views. Each getter returns its field's
 * current value, which is null until set. inflate builds the binding from view_shift_slot_detail
 * through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

import features.rotas.rotaplus.ShiftSlot;
import features.shifts.domain.ShiftStatus;

public abstract class ShiftSlotDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView slotList;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView breakTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView shiftType;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView notes;

  /**
   * Stays null until a subclass stores a slot; the other three bindable fields are likewise null
   * until set.
   */
  @Bindable
  protected ShiftSlot shiftSlot;

  @Bindable
  protected String label;

  /**
   * A boxed Boolean, so it has three states, true, false and null, and callers that unbox it must
   * handle null.
   */
  @Bindable
  protected Boolean enabled;

  @Bindable
  protected ShiftStatus status;

  protected ShiftSlotDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView slotList, Guideline messageGuideline, TextView startTime, TextView endTime,
      TextView breakTime, TextView duration, TextView shiftType, TextView location, TextView role,
      TextView hours, TextView cost, TextView notes) {
    // The superclass receives the root and the count of local observable fields; only the eleven
    // views assigned below are kept as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.slotList = slotList;
    this.startTime = startTime;
    this.endTime = endTime;
    this.breakTime = breakTime;
    this.duration = duration;
    this.shiftType = shiftType;
    this.location = location;
    this.role = role;
    this.hours = hours;
    this.cost = cost;
    this.notes = notes;
  }

  public abstract void setShiftSlot(@Nullable ShiftSlot shiftSlot);

  @Nullable
  public ShiftSlot getShiftSlot() {
    return shiftSlot;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  public abstract void setStatus(@Nullable ShiftStatus status);

  @Nullable
  public ShiftStatus getStatus() {
    return status;
  }

  @NonNull
  public static ShiftSlotDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftSlotDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the inflated view, and the binding is returned
    // typed as this abstract class.
    return ViewDataBinding.<ShiftSlotDetailBinding2>inflateInternal(inflater, R.layout.view_shift_slot_detail, root, attachToRoot, component);
  }
}
