/*
 * Binds the holiday entitlement deduction layout to typed fields: back button, title, dates,
 * leave-year line, average-day label, and hours and minutes pickers. inflate builds the tree
 * detached, adds it to the parent when asked and hands the root to bind. bind looks up the seven
 * children in a fixed order and builds the binding only if all of them are present. Reading or
 * setting the picker values is left to the code that owns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.shawnlin.numberpicker.NumberPicker;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the view_holiday_entitlement_deduction layout: the holiday entitlement deduction picker: title, dates, leave year, hours and minutes pickers.
 */
public final class HolidayEntitlementDeductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * backButton is typed as a TextView, so any click behaviour comes from a listener its owner
   * sets.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView datesTextView;

  @NonNull
  public final TextView yearXofYTextView;

  @NonNull
  public final TextView basedOnAverageDayLabel;

  /**
   * This is the com.shawnlin.numberpicker NumberPicker, not android.widget.NumberPicker, so its
   * methods follow that library.
   */
  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  private HolidayEntitlementDeductionBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView titleTextView, @NonNull TextView datesTextView, @NonNull TextView yearXofYTextView, @NonNull TextView basedOnAverageDayLabel, @NonNull NumberPicker hoursPicker, @NonNull NumberPicker minutesPicker) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleTextView = titleTextView;
    this.datesTextView = datesTextView;
    this.yearXofYTextView = yearXofYTextView;
    this.basedOnAverageDayLabel = basedOnAverageDayLabel;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayEntitlementDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayEntitlementDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view below, so bind always receives this layout's root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.view_holiday_entitlement_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayEntitlementDeductionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first missing id ends the search. For example, if
    // dates_text_view is absent, the exception names it and the pickers are never looked up.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.dates_text_view;
      TextView datesTextView = ViewBindings.findChildViewById(rootView, id);
      if (datesTextView == null) {
        break missingId;
      }

      id = R.id.year_x_of_y_text_view;
      TextView yearXofYTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearXofYTextView == null) {
        break missingId;
      }

      id = R.id.based_on_average_day_label;
      TextView basedOnAverageDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (basedOnAverageDayLabel == null) {
        break missingId;
      }

      id = R.id.hours_picker;
      // findChildViewById is generic. A view with this id but another type fails with
      // ClassCastException on assignment, not with the missing-view message.
      NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new HolidayEntitlementDeductionBinding((LinearLayout) rootView, backButton, titleTextView, datesTextView, yearXofYTextView, basedOnAverageDayLabel, hoursPicker, minutesPicker);
    }
    // Throws instead of returning null, so callers never receive a binding with some views
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
