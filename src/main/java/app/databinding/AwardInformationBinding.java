/*
 * Keeps typed references to the five child views of a card whose root is a MaterialCardView, so
 * callers read fields instead of searching the view tree. bind checks each required child in a
 * fixed order. It either builds the binding from all of them or throws, naming the first id it
 * could not find. There is no inflate method, so the caller must supply a view that is already
 * inflated.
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

public final class AwardInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextFormFieldView awardAgreementName;

  @NonNull
  public final TextFormFieldView awardClassification;

  @NonNull
  public final LinearLayout awardInformation;

  @NonNull
  public final CollapsibleCardHeader awardInformationHeader;

  @NonNull
  public final LinearLayout awardInformationFields;

  private AwardInformationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextFormFieldView awardAgreementName,
      @NonNull TextFormFieldView awardClassification, @NonNull LinearLayout awardInformation,
      @NonNull CollapsibleCardHeader awardInformationHeader,
      @NonNull LinearLayout awardInformationFields) {
    this.rootView = rootView;
    this.awardAgreementName = awardAgreementName;
    this.awardClassification = awardClassification;
    this.awardInformation = awardInformation;
    this.awardInformationHeader = awardInformationHeader;
    this.awardInformationFields = awardInformationFields;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardInformationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if award_agreement_name is found but award_classification is not, the block exits
    // with id equal to award_classification.
    missingId: {
      id = R.id.award_agreement_name;
      TextFormFieldView awardAgreementName = ViewBindings.findChildViewById(rootView, id);
      if (awardAgreementName == null) {
        break missingId;
      }

      id = R.id.award_classification;
      TextFormFieldView awardClassification = ViewBindings.findChildViewById(rootView, id);
      if (awardClassification == null) {
        break missingId;
      }

      id = R.id.award_information;
      LinearLayout awardInformation = ViewBindings.findChildViewById(rootView, id);
      if (awardInformation == null) {
        break missingId;
      }

      id = R.id.award_information_collapsible_header;
      CollapsibleCardHeader awardInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (awardInformationHeader == null) {
        break missingId;
      }

      id = R.id.award_information_fields;
      LinearLayout awardInformationFields = ViewBindings.findChildViewById(rootView, id);
      if (awardInformationFields == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; if the root is not a MaterialCardView, the
      // cast throws ClassCastException rather than the error below.
      return new AwardInformationBinding((MaterialCardView) rootView, awardAgreementName,
          awardClassification, awardInformation, awardInformationHeader, awardInformationFields);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
