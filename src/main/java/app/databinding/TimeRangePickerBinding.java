/*
 * View binding for a time-range picker under a FrameLayout root. bind resolves fourteen required
 * children: start and end containers, titles, dates, times, chevrons, two TimeScrollPickerView
 * wheels and a divider. Lookups run in alphabetical order of id, and the first missing one aborts
 * with a NullPointerException that names it. Every view except the divider, which is checked but
 * not kept, becomes a public final field. Callers therefore read and update the picker through
 * those fields, since this class holds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.TimeScrollPickerView;

public final class TimeRangePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chevronEnd;

  @NonNull
  public final TextView chevronStart;

  /**
   * Typed as a plain View, so any view type under containerEnd satisfies bind; containerMain, by
   * contrast, must be a ConstraintLayout.
   */
  @NonNull
  public final View containerEnd;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final View containerStart;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TimeScrollPickerView timeEndPicker;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TimeScrollPickerView timeStartPicker;

  @NonNull
  public final TextView titleEnd;

  @NonNull
  public final TextView titleStart;

  /**
   * divider is a parameter only so that bind can require it; the constructor does not store it.
   */
  private TimeRangePickerBinding(@NonNull FrameLayout rootView, @NonNull TextView chevronEnd,
      @NonNull TextView chevronStart, @NonNull View containerEnd,
      @NonNull ConstraintLayout containerMain, @NonNull View containerStart,
      @NonNull TextView dateEnd, @NonNull TextView dateStart, @NonNull View divider,
      @NonNull TextView timeEnd, @NonNull TimeScrollPickerView timeEndPicker,
      @NonNull TextView timeStart, @NonNull TimeScrollPickerView timeStartPicker,
      @NonNull TextView titleEnd, @NonNull TextView titleStart) {
    this.rootView = rootView;
    this.chevronEnd = chevronEnd;
    this.chevronStart = chevronStart;
    this.containerEnd = containerEnd;
    this.containerMain = containerMain;
    this.containerStart = containerStart;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.timeEnd = timeEnd;
    this.timeEndPicker = timeEndPicker;
    this.timeStart = timeStart;
    this.timeStartPicker = timeStartPicker;
    this.titleEnd = titleEnd;
    this.titleStart = titleStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangePickerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all fourteen lookups one exit, and id holds the last id tried. For
    // example, a layout lacking timeStartPicker passes eleven checks and reports timeStartPicker.
    missingId: {
      id = R.id.chevronEnd;
      TextView chevronEnd = ViewBindings.findChildViewById(rootView, id);
      if (chevronEnd == null) {
        break missingId;
      }

      id = R.id.chevronStart;
      TextView chevronStart = ViewBindings.findChildViewById(rootView, id);
      if (chevronStart == null) {
        break missingId;
      }

      id = R.id.containerEnd;
      View containerEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }

      id = R.id.containerMain;
      // A view with this id that is not a ConstraintLayout makes this assignment throw
      // ClassCastException, so bind never reaches the missing-id path.
      ConstraintLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerStart;
      View containerStart = ViewBindings.findChildViewById(rootView, id);
      if (containerStart == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.divider;
      // Checked so that the layout must contain a divider, although the result is only passed to
      // the constructor.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.timeEnd;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.timeEndPicker;
      TimeScrollPickerView timeEndPicker = ViewBindings.findChildViewById(rootView, id);
      if (timeEndPicker == null) {
        break missingId;
      }

      id = R.id.timeStart;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.timeStartPicker;
      TimeScrollPickerView timeStartPicker = ViewBindings.findChildViewById(rootView, id);
      if (timeStartPicker == null) {
        break missingId;
      }

      id = R.id.titleEnd;
      TextView titleEnd = ViewBindings.findChildViewById(rootView, id);
      if (titleEnd == null) {
        break missingId;
      }

      id = R.id.titleStart;
      TextView titleStart = ViewBindings.findChildViewById(rootView, id);
      if (titleStart == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; the arguments follow the constructor's alphabetical
      // parameter order.
      return new TimeRangePickerBinding((FrameLayout) rootView, chevronEnd, chevronStart,
          containerEnd, containerMain, containerStart, dateEnd, dateStart, divider, timeEnd,
          timeEndPicker, timeStart, timeStartPicker, titleEnd, titleStart);
    }
    // Reached only by a break; getResourceName converts the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
