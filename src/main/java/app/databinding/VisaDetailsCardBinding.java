/*
 * View binding for the visa details card: bind finds the outer container, collapsible header,
 * fields container and the visa number and expiry date form fields by id under a MaterialCardView
 * root. The lookups run in a fixed order; the first one that fails ends the search and bind throws
 * an exception naming that view's id.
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

public final class VisaDetailsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout visaDetails;

  @NonNull
  public final CollapsibleCardHeader visaDetailsHeader;

  @NonNull
  public final LinearLayout visaDetailsFields;

  @NonNull
  public final TextFormFieldView visaExpiryDate;

  @NonNull
  public final TextFormFieldView visaNumber;

  private VisaDetailsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout visaDetails, @NonNull CollapsibleCardHeader visaDetailsHeader,
      @NonNull LinearLayout visaDetailsFields, @NonNull TextFormFieldView visaExpiryDate,
      @NonNull TextFormFieldView visaNumber) {
    this.rootView = rootView;
    this.visaDetails = visaDetails;
    this.visaDetailsHeader = visaDetailsHeader;
    this.visaDetailsFields = visaDetailsFields;
    this.visaExpiryDate = visaExpiryDate;
    this.visaNumber = visaNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisaDetailsCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the missing view.
    int id;
    missingId: {
      id = R.id.visa_details;
      LinearLayout visaDetails = ViewBindings.findChildViewById(rootView, id);
      if (visaDetails == null) {
        break missingId;
      }

      // The visa_details_collapsible_header view is stored in the visaDetailsHeader field.
      id = R.id.visa_details_collapsible_header;
      CollapsibleCardHeader visaDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (visaDetailsHeader == null) {
        break missingId;
      }

      id = R.id.visa_details_fields;
      LinearLayout visaDetailsFields = ViewBindings.findChildViewById(rootView, id);
      if (visaDetailsFields == null) {
        break missingId;
      }

      id = R.id.visa_expiry_date;
      TextFormFieldView visaExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (visaExpiryDate == null) {
        break missingId;
      }

      id = R.id.visa_number;
      TextFormFieldView visaNumber = ViewBindings.findChildViewById(rootView, id);
      if (visaNumber == null) {
        break missingId;
      }

      // The cast requires the root view to be a MaterialCardView.
      return new VisaDetailsCardBinding((MaterialCardView) rootView, visaDetails,
          visaDetailsHeader, visaDetailsFields, visaExpiryDate, visaNumber);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
