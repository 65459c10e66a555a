/*
 * Wraps an already inflated HolidayCardView and exposes the text views, section containers and
 * separator inside it. There is no inflate method, so the card view must be created elsewhere and
 * passed to bind. bind searches under the card for twelve IDs in a fixed order. If every lookup
 * succeeds, it returns a binding whose root is typed as HolidayCardView; otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.summarycards.ui.HolidayCardView;

public final class HolidayCardBinding implements ViewBinding {
  @NonNull
  private final HolidayCardView rootView;

  @NonNull
  public final TextView carryOverAmount;

  @NonNull
  public final ConstraintLayout summaryHolidayEntitlementRoot;

  @NonNull
  public final TextView summaryHolidayLeftValue;

  @NonNull
  public final TextView summaryHolidayNextDuration;

  @NonNull
  public final TextView summaryHolidayNextEndDate;

  @NonNull
  public final ConstraintLayout summaryHolidayNextHolidayRoot;

  @NonNull
  public final View summaryHolidayNextSeparator;

  @NonNull
  public final TextView summaryHolidayNextSingleDate;

  @NonNull
  public final TextView summaryHolidayNextStartDate;

  @NonNull
  public final TextView summaryHolidaySubtext;

  /**
   * The constructor is private and instances come only from bind, so every field is non-null once
   * a binding exists.
   */
  private HolidayCardBinding(@NonNull HolidayCardView rootView, @NonNull TextView carryOverAmount,
      @NonNull ConstraintLayout summaryHolidayEntitlementRoot, @NonNull TextView summaryHolidayLeftIcon,
      @NonNull TextView summaryHolidayLeftValue, @NonNull TextView summaryHolidayNextDuration,
      @NonNull TextView summaryHolidayNextEndDate, @NonNull TextView summaryHolidayNextHolidayLabel,
      @NonNull ConstraintLayout summaryHolidayNextHolidayRoot, @NonNull View summaryHolidayNextSeparator,
      @NonNull TextView summaryHolidayNextSingleDate, @NonNull TextView summaryHolidayNextStartDate,
      @NonNull TextView summaryHolidaySubtext) {
    this.rootView = rootView;
    this.carryOverAmount = carryOverAmount;
    this.summaryHolidayEntitlementRoot = summaryHolidayEntitlementRoot;
    this.summaryHolidayLeftValue = summaryHolidayLeftValue;
    this.summaryHolidayNextDuration = summaryHolidayNextDuration;
    this.summaryHolidayNextEndDate = summaryHolidayNextEndDate;
    this.summaryHolidayNextHolidayRoot = summaryHolidayNextHolidayRoot;
    this.summaryHolidayNextSeparator = summaryHolidayNextSeparator;
    this.summaryHolidayNextSingleDate = summaryHolidayNextSingleDate;
    this.summaryHolidayNextStartDate = summaryHolidayNextStartDate;
    this.summaryHolidaySubtext = summaryHolidaySubtext;
  }

  @Override
  @NonNull
  public HolidayCardView getRoot() {
    // Returns the card view itself, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static HolidayCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which becomes the reported ID when a lookup fails.
    int id;
    // Breaking out of this labeled block skips the remaining lookups and the return, and lands on
    // the error path below.
    missingId: {
      id = R.id.carry_over_amount;
      // findChildViewById is generic, so the returned view is cast to the declared local type when
      // it is assigned. A view with this ID but of another class fails with a ClassCastException
      // instead of the missing-view error.
      TextView carryOverAmount = ViewBindings.findChildViewById(rootView, id);
      if (carryOverAmount == null) {
        break missingId;
      }

      id = R.id.summary_holiday_entitlement_root;
      // The section containers are bound as ConstraintLayout, so the views with these IDs must be
      // ConstraintLayouts in the card layout.
      ConstraintLayout summaryHolidayEntitlementRoot = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidayEntitlementRoot == null) {
        break missingId;
      }

      id = R.id.summary_holiday_left_icon;
      TextView summaryHolidayLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidayLeftIcon == null) {
        break missingId;
      }

      id = R.id.summary_holiday_left_value;
      TextView summaryHolidayLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidayLeftValue == null) {
        break missingId;
      }

      id = R.id.summary_holiday_next_duration;
      TextView summaryHolidayNextDuration = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidayNextDuration == null) {
        break missingId;
      }

      id = R.id.summary_holiday_next_end_date;
      TextView summaryHolidayNextEndDate = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidayNextEndDate == null) {
        break missingId;
      }

      id = R.id.summary_holiday_next_holiday_label;
      TextView summaryHolidayNextHolidayLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidayNextHolidayLabel == null) {
        break missingId;
      }

      id = R.id.summary_holiday_next_holiday_root;
      ConstraintLayout summaryHolidayNextHolidayRoot = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidayNextHolidayRoot == null) {
        break missingId;
      }

      id = R.id.summary_holiday_next_separator;
      // Typed as a plain View, so a view of any class with this ID is accepted.
      View summaryHolidayNextSeparator = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidayNextSeparator == null) {
        break missingId;
      }

      id = R.id.summary_holiday_next_single_date;
      TextView summaryHolidayNextSingleDate = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidayNextSingleDate == null) {
        break missingId;
      }

      id = R.id.summary_holiday_next_start_date;
      TextView summaryHolidayNextStartDate = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidayNextStartDate == null) {
        break missingId;
      }

      id = R.id.summary_holiday_subtext;
      TextView summaryHolidaySubtext = ViewBindings.findChildViewById(rootView, id);
      if (summaryHolidaySubtext == null) {
        break missingId;
      }

      // Casting rootView to HolidayCardView requires bind to be given the card itself, not a
      // parent or child. The found views are passed in the constructor's parameter order.
      return new HolidayCardBinding((HolidayCardView) rootView, carryOverAmount,
          summaryHolidayEntitlementRoot, summaryHolidayLeftIcon, summaryHolidayLeftValue,
          summaryHolidayNextDuration, summaryHolidayNextEndDate, summaryHolidayNextHolidayLabel,
          summaryHolidayNextHolidayRoot, summaryHolidayNextSeparator, summaryHolidayNextSingleDate,
          summaryHolidayNextStartDate, summaryHolidaySubtext);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name, for example
    // ending in id/summary_holiday_subtext when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
