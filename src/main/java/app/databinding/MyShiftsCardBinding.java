/*
 * Binds the shifts summary card to typed views. bind takes a root that must be a MyShiftsCardView
 * and fetches the next-shift panel with its date, period and length values. It also fetches the
 * no-shifts message, the pending-shift label and value, the bottom section and the view-all label.
 * bind also requires the card icon, pending-shift section and text_start guideline to be present
 * before it builds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.summarycards.ui.MyShiftsCardView;

/**
 * getRoot returns the custom card view itself, so code holding the binding can reach card
 * behaviour without another cast.
 */
public final class MyShiftsCardBinding implements ViewBinding {
  @NonNull
  private final MyShiftsCardView rootView;

  @NonNull
  public final TextView nextShiftDate;

  @NonNull
  public final TextView nextShiftLabel;

  @NonNull
  public final TextView nextShiftLength;

  @NonNull
  public final ConstraintLayout nextShiftPanel;

  @NonNull
  public final TextView nextShiftPeriod;

  @NonNull
  public final TextView noShiftsMessage;

  @NonNull
  public final ConstraintLayout shiftsCardBottomSection;

  @NonNull
  public final TextView pendingShiftsLabel;

  @NonNull
  public final TextView pendingShiftsValue;

  @NonNull
  public final TextView viewAllUpcomingShiftsLabel;

  /**
   * Parameter order follows bind's lookup order, not field order. Many adjacent parameters are
   * TextView, so a swapped argument would still compile.
   */
  private MyShiftsCardBinding(@NonNull MyShiftsCardView rootView, @NonNull TextView cardIcon,
      @NonNull TextView nextShiftDate, @NonNull TextView nextShiftLabel,
      @NonNull TextView nextShiftLength, @NonNull ConstraintLayout nextShiftPanel,
      @NonNull TextView nextShiftPeriod, @NonNull TextView noShiftsMessage,
      @NonNull CardView pendingShiftSection,
      @NonNull ConstraintLayout shiftsCardBottomSection, @NonNull MyShiftsCardView myShiftsCard,
      @NonNull TextView pendingShiftsLabel, @NonNull TextView pendingShiftsValue,
      @NonNull Guideline textStart, @NonNull TextView viewAllUpcomingShiftsLabel) {
    this.rootView = rootView;
    this.nextShiftDate = nextShiftDate;
    this.nextShiftLabel = nextShiftLabel;
    this.nextShiftLength = nextShiftLength;
    this.nextShiftPanel = nextShiftPanel;
    this.nextShiftPeriod = nextShiftPeriod;
    this.noShiftsMessage = noShiftsMessage;
    this.shiftsCardBottomSection = shiftsCardBottomSection;
    this.pendingShiftsLabel = pendingShiftsLabel;
    this.pendingShiftsValue = pendingShiftsValue;
    this.viewAllUpcomingShiftsLabel = viewAllUpcomingShiftsLabel;
  }

  @Override
  @NonNull
  public MyShiftsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShiftsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which missing id is reported. my_shifts_card_icon is checked
      // first, so a root without it fails at once.
      id = R.id.my_shifts_card_icon;
      TextView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // Several ids carry a _value suffix that the field names drop; for example,
      // next_shift_date_value becomes nextShiftDate.
      id = R.id.next_shift_date_value;
      TextView nextShiftDate = ViewBindings.findChildViewById(rootView, id);
      if (nextShiftDate == null) {
        break missingId;
      }

      id = R.id.next_shift_label;
      TextView nextShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextShiftLabel == null) {
        break missingId;
      }

      id = R.id.next_shift_length_value;
      TextView nextShiftLength = ViewBindings.findChildViewById(rootView, id);
      if (nextShiftLength == null) {
        break missingId;
      }

      id = R.id.next_shift_panel;
      ConstraintLayout nextShiftPanel = ViewBindings.findChildViewById(rootView, id);
      if (nextShiftPanel == null) {
        break missingId;
      }

      id = R.id.next_shift_period_value;
      TextView nextShiftPeriod = ViewBindings.findChildViewById(rootView, id);
      if (nextShiftPeriod == null) {
        break missingId;
      }

      id = R.id.no_shifts_message;
      TextView noShiftsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsMessage == null) {
        break missingId;
      }

      id = R.id.pending_shift_section;
      // A CardView nested in the card; bind succeeds only if it exists.
      CardView pendingShiftSection = ViewBindings.findChildViewById(rootView, id);
      if (pendingShiftSection == null) {
        break missingId;
      }

      id = R.id.shifts_card_bottom_section;
      ConstraintLayout shiftsCardBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (shiftsCardBottomSection == null) {
        break missingId;
      }

      // The root is cast mid-sequence, after nine lookups. A wrong root type throws
      // ClassCastException only if those nine children exist; otherwise the first missing one is
      // reported instead.
      MyShiftsCardView myShiftsCard = (MyShiftsCardView) rootView;

      id = R.id.summary_pending_shifts_label;
      TextView pendingShiftsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingShiftsLabel == null) {
        break missingId;
      }

      id = R.id.summary_pending_shifts_value;
      TextView pendingShiftsValue = ViewBindings.findChildViewById(rootView, id);
      if (pendingShiftsValue == null) {
        break missingId;
      }

      id = R.id.text_start;
      // A Guideline is a zero-size ConstraintLayout helper, but it is found by id like any other
      // view and must be present.
      Guideline textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.view_all_upcoming_shifts_label;
      TextView viewAllUpcomingShiftsLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewAllUpcomingShiftsLabel == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding root and as myShiftsCard, and both refer to the
      // same object.
      return new MyShiftsCardBinding((MyShiftsCardView) rootView, cardIcon, nextShiftDate,
          nextShiftLabel, nextShiftLength, nextShiftPanel, nextShiftPeriod, noShiftsMessage,
          pendingShiftSection, shiftsCardBottomSection, myShiftsCard, pendingShiftsLabel,
          pendingShiftsValue, textStart, viewAllUpcomingShiftsLabel);
    }
    // Converts the failing lookup's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
