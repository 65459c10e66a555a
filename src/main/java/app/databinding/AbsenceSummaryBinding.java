/*
 * Binds the views of an absence summary card to typed fields by looking up each child by resource
 * ID under a root that is itself the card view. Callers pass an already-inflated root to bind. It
 * checks every required child in a fixed order, wraps the included header in its own
 * TodaysSummaryDateBinding, and returns a holder whose getRoot gives back that same root. Any
 * missing child makes bind throw instead of returning a partial binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.summarycards.ui.AbsentTodayCardView;

public final class AbsenceSummaryBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to the card type; getRoot returns it, and absentTodayCard refers
   * to the same object.
   */
  @NonNull
  private final AbsentTodayCardView rootView;

  @NonNull
  public final ConstraintLayout absenceNumbers;

  @NonNull
  public final AbsentTodayCardView absentTodayCard;

  /**
   * Wraps the included header layout, so the header's own views are reached through this nested
   * binding rather than directly.
   */
  @NonNull
  public final TodaysSummaryDateBinding cardHeader;

  @NonNull
  public final TextView absentNumber;

  @NonNull
  public final TextView furloughIcon;

  @NonNull
  public final TextView furloughNumber;

  @NonNull
  public final TextView furloughText;

  @NonNull
  public final TextView lateNumber;

  @NonNull
  public final TextView otherNumber;

  /**
   * Called only from bind after every lookup has succeeded, so each stored reference is non-null.
   */
  private AbsenceSummaryBinding(@NonNull AbsentTodayCardView rootView,
      @NonNull ConstraintLayout absenceNumbers, @NonNull TextView absentSubtitle,
      @NonNull AbsentTodayCardView absentTodayCard, @NonNull TodaysSummaryDateBinding cardHeader,
      @NonNull TextView absentIcon, @NonNull TextView absentNumber, @NonNull TextView absentText,
      @NonNull TextView furloughIcon, @NonNull TextView furloughNumber,
      @NonNull TextView furloughText, @NonNull TextView lateIcon, @NonNull TextView lateNumber,
      @NonNull TextView lateText, @NonNull TextView otherIcon, @NonNull TextView otherNumber,
      @NonNull TextView otherText) {
    this.rootView = rootView;
    this.absenceNumbers = absenceNumbers;
    this.absentTodayCard = absentTodayCard;
    this.cardHeader = cardHeader;
    this.absentNumber = absentNumber;
    this.furloughIcon = furloughIcon;
    this.furloughNumber = furloughNumber;
    this.furloughText = furloughText;
    this.lateNumber = lateNumber;
    this.otherNumber = otherNumber;
  }

  @Override
  @NonNull
  public AbsentTodayCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceSummaryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the labelled block is left with
    // this still set, so the exception names the first missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return inside
    // it means all lookups passed.
    missingId: {
      id = R.id.absence_numbers;
      ConstraintLayout absenceNumbers = ViewBindings.findChildViewById(rootView, id);
      if (absenceNumbers == null) {
        break missingId;
      }

      id = R.id.absent_subtitle;
      TextView absentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (absentSubtitle == null) {
        break missingId;
      }

      // The root is itself this card, so no lookup is needed; a root of any other type makes this
      // cast throw ClassCastException.
      AbsentTodayCardView absentTodayCard = (AbsentTodayCardView) rootView;

      id = R.id.card_header;
      View cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }
      // The header view reaches the nested binding only after the null check above, so that bind
      // never receives null.
      TodaysSummaryDateBinding binding_cardHeader = TodaysSummaryDateBinding.bind(cardHeader);

      // The icon, number and text views of the absent, furlough, late and other rows are checked
      // in that order, so with both furlough icon and furlough number missing, the error names the
      // furlough icon.
      id = R.id.summary_absent_today_absent_icon;
      TextView absentIcon = ViewBindings.findChildViewById(rootView, id);
      if (absentIcon == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_absent_number;
      TextView absentNumber = ViewBindings.findChildViewById(rootView, id);
      if (absentNumber == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_absent_text;
      TextView absentText = ViewBindings.findChildViewById(rootView, id);
      if (absentText == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_furlough_icon;
      TextView furloughIcon = ViewBindings.findChildViewById(rootView, id);
      if (furloughIcon == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_furlough_number;
      TextView furloughNumber = ViewBindings.findChildViewById(rootView, id);
      if (furloughNumber == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_furlough_text;
      TextView furloughText = ViewBindings.findChildViewById(rootView, id);
      if (furloughText == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_late_icon;
      TextView lateIcon = ViewBindings.findChildViewById(rootView, id);
      if (lateIcon == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_late_number;
      TextView lateNumber = ViewBindings.findChildViewById(rootView, id);
      if (lateNumber == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_late_text;
      TextView lateText = ViewBindings.findChildViewById(rootView, id);
      if (lateText == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_other_icon;
      TextView otherIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherIcon == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_other_number;
      TextView otherNumber = ViewBindings.findChildViewById(rootView, id);
      if (otherNumber == null) {
        break missingId;
      }

      id = R.id.summary_absent_today_other_text;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      return new AbsenceSummaryBinding((AbsentTodayCardView) rootView, absenceNumbers,
          absentSubtitle, absentTodayCard, binding_cardHeader, absentIcon, absentNumber, absentText,
          furloughIcon, furloughNumber, furloughText, lateIcon, lateNumber, lateText, otherIcon,
          otherNumber, otherText);
    }
    // Turns the numeric ID into its package:type/entry resource name, so a missing header gives a
    // message ending in id/card_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
