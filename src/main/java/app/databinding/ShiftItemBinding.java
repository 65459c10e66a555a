/*
 * Binds one shift row in a list: a ConstraintLayout root with start and end times, day-of-week
 * labels, duration, status, rota name, hyphens, separators and icon text views. bind checks
 * fourteen child ids in a fixed order, uses the root itself as rotaView, and throws a
 * NullPointerException naming the first id with no view. The binding exposes ten of the views plus
 * the root, so callers fill in a row through the public fields after bind succeeds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class ShiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chevron;

  @NonNull
  public final TextView conflictShiftIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView endTime;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout rotaView;

  @NonNull
  public final View leftHyphen;

  @NonNull
  public final View rightHyphen;

  @NonNull
  public final TextView rotaNameLabel;

  @NonNull
  public final TextView shiftDuration;

  @NonNull
  public final TextView startTime;

  /**
   * Private, so instances come only from bind. Five of the sixteen views are required by bind but
   * not kept: break duration, both day-of-week labels, shift status and the time separator.
   */
  private ShiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView breakDurationValue,
      @NonNull TextView chevron, @NonNull TextView conflictShiftIcon, @NonNull View divider,
      @NonNull TextView endDayOfWeek, @NonNull TextView endTime,
      @NonNull ConstraintLayout rotaView, @NonNull View leftHyphen, @NonNull View rightHyphen,
      @NonNull TextView rotaNameLabel, @NonNull TextView shiftDuration, @NonNull TextView shiftStatus,
      @NonNull TextView startDayOfWeek, @NonNull TextView startTime, @NonNull View timeSeparator) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.conflictShiftIcon = conflictShiftIcon;
    this.divider = divider;
    this.endTime = endTime;
    this.rotaView = rotaView;
    this.leftHyphen = leftHyphen;
    this.rightHyphen = rightHyphen;
    this.rotaNameLabel = rotaNameLabel;
    this.shiftDuration = shiftDuration;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, so the first missing view decides the message. For example, if
   * every id through rota_name_label is found but shift_duration is absent, the exception names
   * shift_duration and shift_status, start_day_of_week, start_time and time_separator are never
   * checked.
   */
  @NonNull
  public static ShiftItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break skips the return and reaches the error path with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.break_duration_value;
      TextView breakDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (breakDurationValue == null) {
        break missingId;
      }

      id = R.id.chevron;
      TextView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.conflict_shift_icon;
      TextView conflictShiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (conflictShiftIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // rotaView is the root cast rather than a lookup, so no id is checked for it. If the root is
      // not a ConstraintLayout, ClassCastException is thrown here, before any of the later ids are
      // looked up.
      ConstraintLayout rotaView = (ConstraintLayout) rootView;

      id = R.id.left_hyphen;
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

      // Casts the same root again for rootView, so the binding's root and rotaView are one object.
      return new ShiftItemBinding((ConstraintLayout) rootView, breakDurationValue, chevron,
          conflictShiftIcon, divider, endDayOfWeek, endTime, rotaView, leftHyphen, rightHyphen,
          rotaNameLabel, shiftDuration, shiftStatus, startDayOfWeek, startTime, timeSeparator);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
