/*
 * View binding for a card holding dbs check details. bind takes an already-inflated
 * MaterialCardView and resolves a details layout, a collapsible header, a fields layout and two
 * text form fields by id. There is no inflate method here, so the caller must inflate or include
 * the card first. If any of the five children is absent, bind throws rather than returning a
 * binding.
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

public final class DbsCheckDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final CollapsibleCardHeader collapsibleHeader;

  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final TextFormFieldView checkedField;

  @NonNull
  public final TextFormFieldView followUpDateField;

  private DbsCheckDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout detailsLayout, @NonNull CollapsibleCardHeader collapsibleHeader,
      @NonNull LinearLayout fieldsLayout, @NonNull TextFormFieldView checkedField,
      @NonNull TextFormFieldView followUpDateField) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.collapsibleHeader = collapsibleHeader;
    this.fieldsLayout = fieldsLayout;
    this.checkedField = checkedField;
    this.followUpDateField = followUpDateField;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DbsCheckDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. A break out of this block therefore leaves id on
    // the first missing view, and that view's resource name goes into the exception message.
    missingId: {
      id = R.id.dbs_check_details;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.dbs_check_details_collapsible_header;
      CollapsibleCardHeader collapsibleHeader = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleHeader == null) {
        break missingId;
      }

      id = R.id.dbs_check_details_fields;
      LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLayout == null) {
        break missingId;
      }

      id = R.id.dbs_checked;
      TextFormFieldView checkedField = ViewBindings.findChildViewById(rootView, id);
      if (checkedField == null) {
        break missingId;
      }

      id = R.id.follow_up_date;
      TextFormFieldView followUpDateField = ViewBindings.findChildViewById(rootView, id);
      if (followUpDateField == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a MaterialCardView or the
      // cast throws ClassCastException.
      return new DbsCheckDetailsBinding((MaterialCardView) rootView, detailsLayout,
          collapsibleHeader, fieldsLayout, checkedField, followUpDateField);
    }
    // The failure is reported as a NullPointerException carrying the resource name. For example,
    // an absent follow-up date field yields a message ending in the follow_up_date entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
