/*
 * Binds a ConstraintLayout root to its start and end date, hour and day-option views by looking up
 * each id under the root. bind checks nine ids in a fixed order. It either builds the binding or
 * throws for the first id it cannot find, and getRoot returns the root that was passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.RadioGroupDayOption;

public final class DayOptionsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RadioGroupDayOption dayOptionEnd;

  @NonNull
  public final RadioGroupDayOption dayOptionStart;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endHour;

  @NonNull
  public final LinearLayout endSection;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startHour;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private DayOptionsBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull RadioGroupDayOption dayOptionEnd, @NonNull RadioGroupDayOption dayOptionStart,
      @NonNull TextView endDate, @NonNull TextView endHour, @NonNull LinearLayout endSection,
      @NonNull TextView startDate, @NonNull TextView startHour, @NonNull LinearLayout startSection,
      @NonNull View toolbarPlaceHolder) {
    this.rootLayout = rootLayout;
    this.dayOptionEnd = dayOptionEnd;
    this.dayOptionStart = dayOptionStart;
    this.endDate = endDate;
    this.endHour = endHour;
    this.endSection = endSection;
    this.startDate = startDate;
    this.startHour = startHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DayOptionsBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed and
    // the exception below can name it.
    missingId: {
      id = R.id.dayOptionEnd;
      // findChildViewById searches the views under the root and returns null when the layout lacks
      // this id.
      RadioGroupDayOption dayOptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (dayOptionEnd == null) {
        break missingId;
      }

      id = R.id.dayOptionStart;
      RadioGroupDayOption dayOptionStart = ViewBindings.findChildViewById(rootView, id);
      if (dayOptionStart == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endHour;
      TextView endHour = ViewBindings.findChildViewById(rootView, id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.endSection;
      LinearLayout endSection = ViewBindings.findChildViewById(rootView, id);
      if (endSection == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startHour;
      TextView startHour = ViewBindings.findChildViewById(rootView, id);
      if (startHour == null) {
        break missingId;
      }

      // The start section and the toolbar placeholder are required too: a layout without them
      // fails here even if every earlier lookup succeeded.
      id = R.id.startSection;
      LinearLayout startSection = ViewBindings.findChildViewById(rootView, id);
      if (startSection == null) {
        break missingId;
      }

      id = R.id.toolbarPlaceHolder;
      View toolbarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaceHolder == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout, so any other root type fails
      // with ClassCastException after every lookup has succeeded.
      return new DayOptionsBinding2((ConstraintLayout) rootView, dayOptionEnd, dayOptionStart,
          endDate, endHour, endSection, startDate, startHour, startSection, toolbarPlaceHolder);
    }
    // getResourceName gives the id's full package:type/name form, so the message names the view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
