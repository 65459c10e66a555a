/*
 * Builds a typed holder for an employee-details screen whose root is a FrameLayout. The static
 * bind method looks up each required child view by resource ID. For each included section, it
 * wraps the view in that section's own binding through the section's static bind method. It then
 * passes everything to a private constructor that stores the results as public final fields. bind
 * either returns a fully populated binding or throws a NullPointerException naming the first ID it
 * could not find. Callers then reach views through these fields, and through getRoot for the root
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class EmployeeDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddContactBinding addContactSection;

  @NonNull
  public final ContactInformationBinding contactInformationSection;

  @NonNull
  public final DbsCheckDetailsBinding dbsDetails;

  @NonNull
  public final DrivingLicenceBinding drivingLicenceDetails;

  /**
   * Held as a plain RecyclerView rather than a nested binding, so callers attach the adapter and
   * layout manager themselves.
   */
  @NonNull
  public final RecyclerView emergencyContactsRecyclerView;

  @NonNull
  public final VaccinationFormBinding medicalInformation;

  @NonNull
  public final NationalInsuranceBinding nationalInsuranceCard;

  @NonNull
  public final PassportDetailsBinding passportDetails;

  /**
   * A plain LinearLayout container, kept separate from the personalInformation section binding,
   * which wraps a different view ID.
   */
  @NonNull
  public final LinearLayout personalDetails;

  @NonNull
  public final PersonalInformationBinding personalInformation;

  @NonNull
  public final RightToWorkBinding rightToWorkContainer;

  @NonNull
  public final TaxDetailsBinding taxDetails;

  @NonNull
  public final VisaDetailsCardBinding visaDetails;

  /**
   * Only bind calls this, once every lookup has succeeded, so each argument is non-null when it
   * arrives.
   */
  private EmployeeDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AddContactBinding addContactSection,
      @NonNull ContactInformationBinding contactInformationSection,
      @NonNull DbsCheckDetailsBinding dbsDetails,
      @NonNull DrivingLicenceBinding drivingLicenceDetails,
      @NonNull TextView emergencyContactsHeader,
      @NonNull RecyclerView emergencyContactsRecyclerView,
      @NonNull VaccinationFormBinding medicalInformation,
      @NonNull NationalInsuranceBinding nationalInsuranceCard,
      @NonNull PassportDetailsBinding passportDetails, @NonNull LinearLayout personalDetails,
      @NonNull TextView personalDetailsHeader,
      @NonNull PersonalInformationBinding personalInformation,
      @NonNull RightToWorkBinding rightToWorkContainer, @NonNull TaxDetailsBinding taxDetails,
      @NonNull VisaDetailsCardBinding visaDetails) {
    this.rootView = rootView;
    this.addContactSection = addContactSection;
    this.contactInformationSection = contactInformationSection;
    this.dbsDetails = dbsDetails;
    this.drivingLicenceDetails = drivingLicenceDetails;
    this.emergencyContactsRecyclerView = emergencyContactsRecyclerView;
    this.medicalInformation = medicalInformation;
    this.nationalInsuranceCard = nationalInsuranceCard;
    this.passportDetails = passportDetails;
    this.personalDetails = personalDetails;
    this.personalInformation = personalInformation;
    this.rightToWorkContainer = rightToWorkContainer;
    this.taxDetails = taxDetails;
    this.visaDetails = visaDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID that was not found,
    // which the error message then names.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below
    // it.
    missingId: {
      id = R.id.addContact;
      View addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }
      // The nested binding is built only after its container is found; its own bind can still
      // throw for children missing inside that section.
      AddContactBinding binding_addContactSection = AddContactBinding.bind(addContact);

      id = R.id.contact_information_section;
      View contactInformationSection = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationSection == null) {
        break missingId;
      }
      ContactInformationBinding binding_contactInformationSection = ContactInformationBinding.bind(contactInformationSection);

      id = R.id.dbs_details;
      View dbsDetails = ViewBindings.findChildViewById(rootView, id);
      if (dbsDetails == null) {
        break missingId;
      }
      DbsCheckDetailsBinding binding_dbsDetails = DbsCheckDetailsBinding.bind(dbsDetails);

      id = R.id.driving_licence_details;
      View drivingLicenceDetails = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenceDetails == null) {
        break missingId;
      }
      DrivingLicenceBinding binding_drivingLicenceDetails = DrivingLicenceBinding.bind(drivingLicenceDetails);

      id = R.id.emergency_contacts_header;
      // findChildViewById is generic, so the result is assigned straight to TextView; a view of
      // another type under this ID fails with ClassCastException, not the missing-ID error.
      TextView emergencyContactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactsHeader == null) {
        break missingId;
      }

      id = R.id.emergency_contacts_recycler_view;
      RecyclerView emergencyContactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.medical_information;
      View medicalInformation = ViewBindings.findChildViewById(rootView, id);
      if (medicalInformation == null) {
        break missingId;
      }
      VaccinationFormBinding binding_medicalInformation = VaccinationFormBinding.bind(medicalInformation);

      id = R.id.national_insurance_card;
      View nationalInsuranceCard = ViewBindings.findChildViewById(rootView, id);
      if (nationalInsuranceCard == null) {
        break missingId;
      }
      NationalInsuranceBinding binding_nationalInsuranceCard = NationalInsuranceBinding.bind(nationalInsuranceCard);

      id = R.id.passport_details;
      View passportDetails = ViewBindings.findChildViewById(rootView, id);
      if (passportDetails == null) {
        break missingId;
      }
      PassportDetailsBinding binding_passportDetails = PassportDetailsBinding.bind(passportDetails);

      id = R.id.personal_details;
      LinearLayout personalDetails = ViewBindings.findChildViewById(rootView, id);
      if (personalDetails == null) {
        break missingId;
      }

      id = R.id.personal_details_header;
      TextView personalDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsHeader == null) {
        break missingId;
      }

      id = R.id.personal_information;
      View personalInformation = ViewBindings.findChildViewById(rootView, id);
      if (personalInformation == null) {
        break missingId;
      }
      PersonalInformationBinding binding_personalInformation = PersonalInformationBinding.bind(personalInformation);

      id = R.id.right_to_work_container;
      View rightToWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightToWorkContainer == null) {
        break missingId;
      }
      RightToWorkBinding binding_rightToWorkContainer = RightToWorkBinding.bind(rightToWorkContainer);

      id = R.id.tax_details;
      View taxDetails = ViewBindings.findChildViewById(rootView, id);
      if (taxDetails == null) {
        break missingId;
      }
      TaxDetailsBinding binding_taxDetails = TaxDetailsBinding.bind(taxDetails);

      id = R.id.visa_details;
      View visaDetails = ViewBindings.findChildViewById(rootView, id);
      if (visaDetails == null) {
        break missingId;
      }
      VisaDetailsCardBinding binding_visaDetails = VisaDetailsCardBinding.bind(visaDetails);

      // The root is cast to FrameLayout here, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new EmployeeDetailsBinding((FrameLayout) rootView, binding_addContactSection,
          binding_contactInformationSection, binding_dbsDetails, binding_drivingLicenceDetails,
          emergencyContactsHeader, emergencyContactsRecyclerView, binding_medicalInformation,
          binding_nationalInsuranceCard, binding_passportDetails, personalDetails,
          personalDetailsHeader, binding_personalInformation, binding_rightToWorkContainer,
          binding_taxDetails, binding_visaDetails);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returned as null, so callers
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
