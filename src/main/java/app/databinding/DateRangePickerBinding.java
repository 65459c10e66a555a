/*
 * View binding for a date-range picker screen. bind looks up five required children under a
 * ConstraintLayout root and wraps them when all of them exist. The public fields then give direct
 * access to the picker, the start and end date texts and their label container. A missing child
 * ends binding with an exception that names that view's resource.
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

import common.ui.widgets.datePicker.DatePickerView;

public final class DateRangePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final TextView startDate;

  /**
   * toolbarPlaceHolder is received but not kept; bind only checks that it is present.
   */
  private DateRangePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView datePicker, @NonNull TextView endDate,
      @NonNull LinearLayout labelContainer, @NonNull TextView startDate,
      @NonNull View toolbarPlaceHolder) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.endDate = endDate;
    this.labelContainer = labelContainer;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangePickerBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the block it still holds the id
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.datePickerView;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.toolbarPlaceHolder;
      View toolbarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaceHolder == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DateRangePickerBinding((ConstraintLayout) rootView, datePicker, endDate,
          labelContainer, startDate, toolbarPlaceHolder);
    }
    // Lookups run in a fixed order, so only the first missing view is reported; if endDate and
    // startDate are both absent, the message names endDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
