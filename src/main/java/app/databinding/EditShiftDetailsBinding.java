/*
 * Binds the shift-details edit layout, whose root is a ConstraintLayout, and holds its tiles,
 * duration views, notes field and review-reasons container for direct use. bind is the only entry
 * point here. It looks up twelve children in a fixed order, wraps the included banner in its own
 * EapBannerBinding2, and builds the holder only when every lookup succeeds. A missing view raises
 * a NullPointerException that names that view's resource.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.textfield.TextInputLayout;

import common.ui.widgets.SummaryTile;
import common.ui.widgets.TitledTextView;

public final class EditShiftDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitledTextView appNotes;

  @NonNull
  public final TextView durationHint;

  @NonNull
  public final TitledTextView durationTile;

  @NonNull
  public final TitledTextView durationValue;

  @NonNull
  public final EditText notes;

  @NonNull
  public final LinearLayout reviewReasonsContainer;

  @NonNull
  public final SummaryTile startAndEndDates;

  @NonNull
  public final SummaryTile startAndEndDayOptions;

  @NonNull
  public final SummaryTile startAndEndTimes;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Views arrive in bind's lookup order, so adding a view means changing both this signature and
   * the constructor call at the end of bind.
   */
  private EditShiftDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitledTextView appNotes, @NonNull View bottomSpace,
      @NonNull TextView durationHint, @NonNull TitledTextView durationTile, @NonNull TitledTextView durationValue,
      @NonNull EapBannerBinding2 eapBannerView, @NonNull EditText notes,
      @NonNull LinearLayout reviewReasonsContainer, @NonNull SummaryTile startAndEndDates,
      @NonNull SummaryTile startAndEndDayOptions, @NonNull SummaryTile startAndEndTimes,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.appNotes = appNotes;
    this.durationHint = durationHint;
    this.durationTile = durationTile;
    this.durationValue = durationValue;
    this.notes = notes;
    this.reviewReasonsContainer = reviewReasonsContainer;
    this.startAndEndDates = startAndEndDates;
    this.startAndEndDayOptions = startAndEndDayOptions;
    this.startAndEndTimes = startAndEndTimes;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditShiftDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id holding the view that was not found.
    int id;
    missingId: {
      // Lookups run from top to bottom, so when several views are absent, the exception names the
      // first one in this order. For example, if both appNotes and notes are missing, appNotes is
      // reported.
      id = R.id.appNotes;
      TitledTextView appNotes = ViewBindings.findChildViewById(rootView, id);
      if (appNotes == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      // This lookup only checks that the view is present, as a plain View, so a view of any type
      // with this id passes.
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.durationHint;
      TextView durationHint = ViewBindings.findChildViewById(rootView, id);
      if (durationHint == null) {
        break missingId;
      }

      // The durationTile field is filled from the id durationTile2, so renaming either side must
      // keep this pairing intact.
      id = R.id.durationTile2;
      TitledTextView durationTile = ViewBindings.findChildViewById(rootView, id);
      if (durationTile == null) {
        break missingId;
      }

      id = R.id.durationValue;
      TitledTextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.eapBannerView;
      View eapBannerView = ViewBindings.findChildViewById(rootView, id);
      if (eapBannerView == null) {
        break missingId;
      }
      // The banner is bound before the remaining lookups, so its outcome comes first even when
      // later views such as notes are also missing.
      EapBannerBinding2 binding_eapBannerView = EapBannerBinding2.bind(eapBannerView);

      id = R.id.notes;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.review_reasons_container;
      LinearLayout reviewReasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewReasonsContainer == null) {
        break missingId;
      }

      id = R.id.startAndEndDates;
      SummaryTile startAndEndDates = ViewBindings.findChildViewById(rootView, id);
      if (startAndEndDates == null) {
        break missingId;
      }

      id = R.id.startAndEndDayOptions;
      SummaryTile startAndEndDayOptions = ViewBindings.findChildViewById(rootView, id);
      if (startAndEndDayOptions == null) {
        break missingId;
      }

      id = R.id.startAndEndTimes;
      SummaryTile startAndEndTimes = ViewBindings.findChildViewById(rootView, id);
      if (startAndEndTimes == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments must follow the constructor's
      // parameter order exactly.
      return new EditShiftDetailsBinding((ConstraintLayout) rootView, appNotes, bottomSpace,
          durationHint, durationTile, durationValue, binding_eapBannerView, notes, reviewReasonsContainer,
          startAndEndDates, startAndEndDayOptions, startAndEndTimes, textInputLayout);
    }
    // getResourceName turns the failing id into its full package:type/name string, so the message
    // shows the view's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
