/*
 * Wraps an already inflated vaccination form whose root must be a MaterialCardView, and exposes
 * its child views as fields. bind looks up each required child by id, in a fixed order, inside a
 * labeled block. The first lookup that returns null breaks out of the block, and the id held at
 * that moment names the missing view in a thrown NullPointerException. The binding is built only
 * when all fourteen lookups succeed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import common.ui.widgets.CollapsibleCardHeader;
import common.ui.widgets.TextFormFieldView;

public final class VaccinationFormBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final TextFormFieldView covidStatus;

  @NonNull
  public final TextFormFieldView finalDateProof;

  @NonNull
  public final TextFormFieldView finalVaccinationDate;

  @NonNull
  public final TextFormFieldView firstDateProof;

  @NonNull
  public final TextFormFieldView firstVaccinationDate;

  @NonNull
  public final TextView formRules;

  @NonNull
  public final TextView informationButton;

  @NonNull
  public final LinearLayout medicalInformation;

  @NonNull
  public final CollapsibleCardHeader medicalInformationHeader;

  @NonNull
  public final LinearLayout medicalInformationFields;

  @NonNull
  public final MaterialButton sendPassButton;

  @NonNull
  public final TextFormFieldView vaccPassStatus;

  @NonNull
  public final TextFormFieldView vaccinationNotes;

  /**
   * Private, so the only way in is bind, which passes only views it has found.
   */
  private VaccinationFormBinding(@NonNull MaterialCardView rootCard,
      @NonNull TextFormFieldView covidStatus, @NonNull TextFormFieldView finalDateProof,
      @NonNull TextFormFieldView finalVaccinationDate, @NonNull TextFormFieldView firstDateProof,
      @NonNull TextFormFieldView firstVaccinationDate, @NonNull TextView formRules,
      @NonNull TextView informationButton, @NonNull LinearLayout medicalInformation,
      @NonNull CollapsibleCardHeader medicalInformationHeader,
      @NonNull LinearLayout medicalInformationFields, @NonNull MaterialButton sendPassButton,
      @NonNull TextFormFieldView vaccPassStatus, @NonNull TextFormFieldView vaccinationNotes,
      @NonNull TextView vacctrakTitle) {
    this.rootCard = rootCard;
    this.covidStatus = covidStatus;
    this.finalDateProof = finalDateProof;
    this.finalVaccinationDate = finalVaccinationDate;
    this.firstDateProof = firstDateProof;
    this.firstVaccinationDate = firstVaccinationDate;
    this.formRules = formRules;
    this.informationButton = informationButton;
    this.medicalInformation = medicalInformation;
    this.medicalInformationHeader = medicalInformationHeader;
    this.medicalInformationFields = medicalInformationFields;
    this.sendPassButton = sendPassButton;
    this.vaccPassStatus = vaccPassStatus;
    this.vaccinationNotes = vaccinationNotes;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same view the caller handed to bind, cast to MaterialCardView.
    return rootCard;
  }

  @NonNull
  public static VaccinationFormBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that failed, for the
    // error message.
    int id;
    // A labeled block acts as a single exit: any break skips the return and falls through to the
    // exception code.
    missingId: {
      id = R.id.covid_status;
      // findChildViewById looks among rootView's descendants. A view with a matching id but a
      // different class fails the implicit cast with ClassCastException before the null check.
      TextFormFieldView covidStatus = ViewBindings.findChildViewById(rootView, id);
      if (covidStatus == null) {
        break missingId;
      }

      // Example: if covid_status is found but final_date_proof is not, id equals
      // R.id.final_date_proof at the break, and the message names that resource.
      id = R.id.final_date_proof;
      TextFormFieldView finalDateProof = ViewBindings.findChildViewById(rootView, id);
      if (finalDateProof == null) {
        break missingId;
      }

      id = R.id.final_vaccination_date;
      TextFormFieldView finalVaccinationDate = ViewBindings.findChildViewById(rootView, id);
      if (finalVaccinationDate == null) {
        break missingId;
      }

      id = R.id.first_date_proof;
      TextFormFieldView firstDateProof = ViewBindings.findChildViewById(rootView, id);
      if (firstDateProof == null) {
        break missingId;
      }

      id = R.id.first_vaccination_date;
      TextFormFieldView firstVaccinationDate = ViewBindings.findChildViewById(rootView, id);
      if (firstVaccinationDate == null) {
        break missingId;
      }

      id = R.id.formRules;
      TextView formRules = ViewBindings.findChildViewById(rootView, id);
      if (formRules == null) {
        break missingId;
      }

      id = R.id.informationButton;
      TextView informationButton = ViewBindings.findChildViewById(rootView, id);
      if (informationButton == null) {
        break missingId;
      }

      id = R.id.medical_information;
      LinearLayout medicalInformation = ViewBindings.findChildViewById(rootView, id);
      if (medicalInformation == null) {
        break missingId;
      }

      id = R.id.medical_information_collapsible_header;
      CollapsibleCardHeader medicalInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (medicalInformationHeader == null) {
        break missingId;
      }

      id = R.id.medical_information_fields;
      LinearLayout medicalInformationFields = ViewBindings.findChildViewById(rootView, id);
      if (medicalInformationFields == null) {
        break missingId;
      }

      id = R.id.send_pass_button;
      MaterialButton sendPassButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPassButton == null) {
        break missingId;
      }

      id = R.id.vacc_pass_status;
      TextFormFieldView vaccPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (vaccPassStatus == null) {
        break missingId;
      }

      id = R.id.vaccination_notes;
      TextFormFieldView vaccinationNotes = ViewBindings.findChildViewById(rootView, id);
      if (vaccinationNotes == null) {
        break missingId;
      }

      id = R.id.vacctrak_title;
      TextView vacctrakTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacctrakTitle == null) {
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException if rootView is not a
      // MaterialCardView.
      return new VaccinationFormBinding((MaterialCardView) rootView, covidStatus, finalDateProof,
          finalVaccinationDate, firstDateProof, firstVaccinationDate, formRules, informationButton,
          medicalInformation, medicalInformationHeader, medicalInformationFields, sendPassButton,
          vaccPassStatus, vaccinationNotes, vacctrakTitle);
    }
    // getResourceName turns the failing id into its full resource name and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers must catch that type to handle a layout lacking
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
