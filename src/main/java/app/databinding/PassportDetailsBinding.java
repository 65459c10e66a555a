/*
 * Binds a collapsible passport-details card whose root is a MaterialCardView. It gives direct
 * access to the card's header, its two nested LinearLayouts, and three form fields for country of
 * issue, expiry date and number. bind looks up the six children in alphabetical order of their ids
 * and constructs the holder only when every one is found; a missing child raises a
 * NullPointerException carrying its resource name. The holder is built only from an existing view,
 * through bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;

import common.ui.widgets.CollapsibleCardHeader;
import common.ui.widgets.TextFormFieldView;

public final class PassportDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextFormFieldView passportCountryOfIssue;

  @NonNull
  public final LinearLayout passportDetails;

  @NonNull
  public final CollapsibleCardHeader passportDetailsCollapsibleHeader;

  @NonNull
  public final LinearLayout passportDetailsFields;

  @NonNull
  public final TextFormFieldView passportExpiryDate;

  @NonNull
  public final TextFormFieldView passportNumber;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. It stores the root
   * and all six children.
   */
  private PassportDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextFormFieldView passportCountryOfIssue, @NonNull LinearLayout passportDetails,
      @NonNull CollapsibleCardHeader passportDetailsCollapsibleHeader,
      @NonNull LinearLayout passportDetailsFields,
      @NonNull TextFormFieldView passportExpiryDate, @NonNull TextFormFieldView passportNumber) {
    this.rootView = rootView;
    this.passportCountryOfIssue = passportCountryOfIssue;
    this.passportDetails = passportDetails;
    this.passportDetailsCollapsibleHeader = passportDetailsCollapsibleHeader;
    this.passportDetailsFields = passportDetailsFields;
    this.passportExpiryDate = passportExpiryDate;
    this.passportNumber = passportNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.passport_country_of_issue;
      TextFormFieldView passportCountryOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (passportCountryOfIssue == null) {
        break missingId;
      }

      // passport_details and passport_details_fields are both LinearLayouts, so their distinct ids
      // matter: swapping them would compile and bind without any error.
      id = R.id.passport_details;
      LinearLayout passportDetails = ViewBindings.findChildViewById(rootView, id);
      if (passportDetails == null) {
        break missingId;
      }

      id = R.id.passport_details_collapsible_header;
      // The header's type is fixed by this declaration, so a view with this id but a different
      // class fails at the assignment with a ClassCastException.
      CollapsibleCardHeader passportDetailsCollapsibleHeader = ViewBindings.findChildViewById(rootView, id);
      if (passportDetailsCollapsibleHeader == null) {
        break missingId;
      }

      id = R.id.passport_details_fields;
      LinearLayout passportDetailsFields = ViewBindings.findChildViewById(rootView, id);
      if (passportDetailsFields == null) {
        break missingId;
      }

      id = R.id.passport_expiry_date;
      TextFormFieldView passportExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (passportExpiryDate == null) {
        break missingId;
      }

      id = R.id.passport_number;
      TextFormFieldView passportNumber = ViewBindings.findChildViewById(rootView, id);
      if (passportNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView, which getRoot then returns
      // with that type.
      return new PassportDetailsBinding((MaterialCardView) rootView, passportCountryOfIssue,
          passportDetails, passportDetailsCollapsibleHeader, passportDetailsFields,
          passportExpiryDate, passportNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
