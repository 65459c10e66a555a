/*
 * Binds a national insurance card, whose root is a material card, to its details container,
 * collapsible header, field container and input field by looking up each one under the root. bind
 * checks all four in order and throws with the name of the first one absent, so a returned binding
 * always holds four non-null views.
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

public final class NationalInsuranceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout nationalInsuranceDetails;

  @NonNull
  public final CollapsibleCardHeader detailsHeader;

  @NonNull
  public final LinearLayout detailsFields;

  @NonNull
  public final TextFormFieldView nationalInsuranceField;

  private NationalInsuranceBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout nationalInsuranceDetails,
      @NonNull CollapsibleCardHeader detailsHeader, @NonNull LinearLayout detailsFields,
      @NonNull TextFormFieldView nationalInsuranceField) {
    this.rootView = rootView;
    this.nationalInsuranceDetails = nationalInsuranceDetails;
    this.detailsHeader = detailsHeader;
    this.detailsFields = detailsFields;
    this.nationalInsuranceField = nationalInsuranceField;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw, with id still holding the ID that was
    // not found.
    missingId: {
      id = R.id.national_insurance_details;
      LinearLayout nationalInsuranceDetails = ViewBindings.findChildViewById(rootView, id);
      if (nationalInsuranceDetails == null) {
        break missingId;
      }

      id = R.id.national_insurance_details_collapsible_header;
      CollapsibleCardHeader detailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeader == null) {
        break missingId;
      }

      id = R.id.national_insurance_details_fields;
      LinearLayout detailsFields = ViewBindings.findChildViewById(rootView, id);
      if (detailsFields == null) {
        break missingId;
      }

      id = R.id.national_insurance_field;
      TextFormFieldView nationalInsuranceField = ViewBindings.findChildViewById(rootView, id);
      if (nationalInsuranceField == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type throws
      // ClassCastException even when all four children exist.
      return new NationalInsuranceBinding((MaterialCardView) rootView, nationalInsuranceDetails,
          detailsHeader, detailsFields, nationalInsuranceField);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
