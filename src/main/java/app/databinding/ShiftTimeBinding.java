/*
 * Builds a holder for a shift time row whose root is a ConstraintLayout. bind resolves eleven
 * child ids in a fixed order and throws a NullPointerException naming the first one missing. It
 * also passes the root itself in as constraintLayout. The constructor keeps the root and eight
 * text views: break duration, the start and end day-of-week and time, rota name, shift duration
 * and status. The two hyphens, the time separator and constraintLayout must exist for bind to
 * succeed but are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class ShiftTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breakDuration;

  @NonNull
  public final TextView endDayOfWeek;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView rotaNameLabel;

  @NonNull
  public final TextView shiftDuration;

  @NonNull
  public final TextView shiftStatus;

  @NonNull
  public final TextView startDayOfWeek;

  @NonNull
  public final TextView startTime;

  /**
   * Of the thirteen parameters, constraintLayout, leftHyphen, rightHyphen and timeSeparator are
   * dropped.
   */
  private ShiftTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView breakDuration,
      @NonNull TextView endDayOfWeek, @NonNull TextView endTime,
      @NonNull ConstraintLayout constraintLayout, @NonNull View leftHyphen,
      @NonNull View rightHyphen, @NonNull TextView rotaNameLabel, @NonNull TextView shiftDuration,
      @NonNull TextView shiftStatus, @NonNull TextView startDayOfWeek, @NonNull TextView startTime,
      @NonNull View timeSeparator) {
    this.rootView = rootView;
    this.breakDuration = breakDuration;
    this.endDayOfWeek = endDayOfWeek;
    this.endTime = endTime;
    this.rotaNameLabel = rotaNameLabel;
    this.shiftDuration = shiftDuration;
    this.shiftStatus = shiftStatus;
    this.startDayOfWeek = startDayOfWeek;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Breaking out of this block leaves id at the failing lookup. For example, if end_time is
    // missing, id is still R.id.end_time when the throw reports it.
    missingId: {
      id = R.id.break_duration_value;
      TextView breakDuration = ViewBindings.findChildViewById(rootView, id);
      if (breakDuration == null) {
        break missingId;
      }

      id = R.id.end_day_of_week;
      TextView endDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (endDayOfWeek == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up, so it needs no null check. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the hyphen lookups
      // run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.left_hyphen;
      // The hyphens and the time separator are fetched as plain Views because only their presence
      // is checked.
      View leftHyphen = ViewBindings.findChildViewById(rootView, id);
      if (leftHyphen == null) {
        break missingId;
      }

      id = R.id.right_hyphen;
      View rightHyphen = ViewBindings.findChildViewById(rootView, id);
      if (rightHyphen == null) {
        break missingId;
      }

      id = R.id.rota_name_label;
      TextView rotaNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (rotaNameLabel == null) {
        break missingId;
      }

      id = R.id.shift_duration;
      TextView shiftDuration = ViewBindings.findChildViewById(rootView, id);
      if (shiftDuration == null) {
        break missingId;
      }

      id = R.id.shift_status;
      TextView shiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (shiftStatus == null) {
        break missingId;
      }

      id = R.id.start_day_of_week;
      TextView startDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (startDayOfWeek == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time_separator;
      View timeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparator == null) {
        break missingId;
      }

      // Makes the same root cast as constraintLayout above, so the root and constraintLayout refer
      // to one object.
      return new ShiftTimeBinding((ConstraintLayout) rootView, breakDuration, endDayOfWeek,
          endTime, constraintLayout, leftHyphen, rightHyphen, rotaNameLabel, shiftDuration,
          shiftStatus, startDayOfWeek, startTime, timeSeparator);
    }
    // Only reached through a break; getResourceName turns the failing id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
