/*
 * Binds the address card's LinearLayout root to a CollapsibleCardHeader, a second LinearLayout and
 * seven TextFormFieldView address fields. The inflate overloads build the tree and pass it to
 * bind, which is the only place an instance is made. A binding therefore has all nine views or is
 * not created at all.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.ui.widgets.CollapsibleCardHeader;
import common.ui.widgets.TextFormFieldView;

import cyrevel.com.cyrevel.R;

/**
 * View binding for the inc_personal_information layout: the home address card of the employee details.
 */
public final class PersonalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapsibleCardHeader personalInformationHeader;

  /**
   * This is a separate LinearLayout from rootView, found by its own id below the root.
   */
  @NonNull
  public final LinearLayout personalInformationFields;

  @NonNull
  public final TextFormFieldView addressLine1;

  @NonNull
  public final TextFormFieldView addressLine2;

  @NonNull
  public final TextFormFieldView addressLine3;

  @NonNull
  public final TextFormFieldView town;

  @NonNull
  public final TextFormFieldView county;

  @NonNull
  public final TextFormFieldView postcode;

  @NonNull
  public final TextFormFieldView country;

  /**
   * Takes the views in the order bind finds them. Every argument is non-null, because bind throws
   * before reaching this call if any view is missing.
   */
  private PersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsibleCardHeader personalInformationHeader,
      @NonNull LinearLayout personalInformationFields,
      @NonNull TextFormFieldView addressLine1,
      @NonNull TextFormFieldView addressLine2,
      @NonNull TextFormFieldView addressLine3,
      @NonNull TextFormFieldView town,
      @NonNull TextFormFieldView county,
      @NonNull TextFormFieldView postcode,
      @NonNull TextFormFieldView country) {
    this.rootView = rootView;
    this.personalInformationHeader = personalInformationHeader;
    this.personalInformationFields = personalInformationFields;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressLine3 = addressLine3;
    this.town = town;
    this.county = county;
    this.postcode = postcode;
    this.country = country;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped, so the caller's later addView
    // decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to addView below, so that
    // bind receives the card's root rather than the parent.
    View root = inflater.inflate(R.layout.inc_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInformationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.personal_information_collapsible_header;
      CollapsibleCardHeader personalInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationHeader == null) {
        break missingId;
      }

      id = R.id.personal_information_fields;
      LinearLayout personalInformationFields = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationFields == null) {
        break missingId;
      }

      id = R.id.address_line_1;
      TextFormFieldView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line_2;
      TextFormFieldView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.address_line_3;
      TextFormFieldView addressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine3 == null) {
        break missingId;
      }

      id = R.id.address_town;
      TextFormFieldView town = ViewBindings.findChildViewById(rootView, id);
      if (town == null) {
        break missingId;
      }

      id = R.id.address_county;
      TextFormFieldView county = ViewBindings.findChildViewById(rootView, id);
      if (county == null) {
        break missingId;
      }

      id = R.id.address_postcode;
      TextFormFieldView postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = R.id.address_country;
      TextFormFieldView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      return new PersonalInformationBinding((LinearLayout) rootView, personalInformationHeader, personalInformationFields, addressLine1, addressLine2, addressLine3, town, county, postcode, country);
    }
    // getResourceName gives the package-qualified name of the failing id, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
