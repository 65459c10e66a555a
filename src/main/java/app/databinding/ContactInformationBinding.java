/*
 * View binding for a contact-information card whose root is a MaterialCardView. The static bind
 * looks up each required child by resource ID inside a labelled block. The first lookup that
 * returns null breaks out so the shared tail can turn the last tried ID into its resource name and
 * throw NullPointerException. When all nine children are found, the constructor stores them as
 * final references. No inflation happens here, so callers pass an already inflated root.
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

@SuppressWarnings("unused")
public final class ContactInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final TextFormFieldView accountEmail;

  @NonNull
  public final LinearLayout contactInformation;

  @NonNull
  public final CollapsibleCardHeader contactInformationHeader;

  @NonNull
  public final LinearLayout contactInformationFields;

  @NonNull
  public final TextFormFieldView homePhoneNumber;

  @NonNull
  public final TextFormFieldView mobilePhoneNumber;

  @NonNull
  public final TextFormFieldView personalEmail;

  @NonNull
  public final TextFormFieldView workExtension;

  @NonNull
  public final TextFormFieldView workPhoneNumber;

  private ContactInformationBinding(@NonNull MaterialCardView root,
      @NonNull TextFormFieldView accountEmail, @NonNull LinearLayout contactInformation,
      @NonNull CollapsibleCardHeader contactInformationHeader,
      @NonNull LinearLayout contactInformationFields,
      @NonNull TextFormFieldView homePhoneNumber, @NonNull TextFormFieldView mobilePhoneNumber,
      @NonNull TextFormFieldView personalEmail, @NonNull TextFormFieldView workExtension,
      @NonNull TextFormFieldView workPhoneNumber) {
    this.root = root;
    this.accountEmail = accountEmail;
    this.contactInformation = contactInformation;
    this.contactInformationHeader = contactInformationHeader;
    this.contactInformationFields = contactInformationFields;
    this.homePhoneNumber = homePhoneNumber;
    this.mobilePhoneNumber = mobilePhoneNumber;
    this.personalEmail = personalEmail;
    this.workExtension = workExtension;
    this.workPhoneNumber = workPhoneNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Precondition: rootView must itself be a MaterialCardView, or the cast at construction throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ContactInformationBinding bind(@NonNull View rootView) {
    // Holds the ID being tried. It is reassigned before every lookup, so after a break it names
    // exactly the view that was absent.
    int id;
    // Labelled block used as a structured jump: any break skips the return and lands on the error
    // path after the block.
    missingId: {
      id = R.id.account_email;
      TextFormFieldView accountEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.contact_information;
      LinearLayout contactInformation = ViewBindings.findChildViewById(rootView, id);
      if (contactInformation == null) {
        break missingId;
      }

      id = R.id.contact_information_collapsible_header;
      CollapsibleCardHeader contactInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationHeader == null) {
        break missingId;
      }

      id = R.id.contact_information_fields;
      LinearLayout contactInformationFields = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationFields == null) {
        break missingId;
      }

      id = R.id.home_phone_number;
      TextFormFieldView homePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneNumber == null) {
        break missingId;
      }

      id = R.id.mobile_phone_number;
      TextFormFieldView mobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.personal_email;
      TextFormFieldView personalEmail = ViewBindings.findChildViewById(rootView, id);
      if (personalEmail == null) {
        break missingId;
      }

      id = R.id.work_extension;
      TextFormFieldView workExtension = ViewBindings.findChildViewById(rootView, id);
      if (workExtension == null) {
        break missingId;
      }

      id = R.id.work_phone_number;
      TextFormFieldView workPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (workPhoneNumber == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the nine arguments must stay in the
      // constructor's parameter order, since several share a type and a swap would still compile.
      return new ContactInformationBinding((MaterialCardView) rootView, accountEmail,
          contactInformation, contactInformationHeader, contactInformationFields, homePhoneNumber,
          mobilePhoneNumber, personalEmail, workExtension, workPhoneNumber);
    }
    // Example: if personal_email is absent, id still holds R.id.personal_email and the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
