/*
 * View binding for a tax details card rooted in a MaterialCardView. bind resolves four required
 * children in order: the tax code form field, the details container, its collapsible header and
 * the fields container. The first missing one ends the lookup, and its id goes into the
 * NullPointerException message. When all are found, they are exposed as public final fields.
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

public final class TaxDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextFormFieldView taxCode;

  @NonNull
  public final LinearLayout taxDetails;

  @NonNull
  public final CollapsibleCardHeader taxDetailsHeader;

  @NonNull
  public final LinearLayout taxDetailsFields;

  private TaxDetailsBinding(@NonNull MaterialCardView rootView, @NonNull TextFormFieldView taxCode,
      @NonNull LinearLayout taxDetails, @NonNull CollapsibleCardHeader taxDetailsHeader,
      @NonNull LinearLayout taxDetailsFields) {
    this.rootView = rootView;
    this.taxCode = taxCode;
    this.taxDetails = taxDetails;
    this.taxDetailsHeader = taxDetailsHeader;
    this.taxDetailsFields = taxDetailsFields;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the error path below can name whichever view was not
    // found. For example, if only the fields container is missing, the message names
    // R.id.tax_details_fields.
    missingId: {
      id = R.id.tax_code;
      TextFormFieldView taxCode = ViewBindings.findChildViewById(rootView, id);
      if (taxCode == null) {
        break missingId;
      }

      id = R.id.tax_details;
      LinearLayout taxDetails = ViewBindings.findChildViewById(rootView, id);
      if (taxDetails == null) {
        break missingId;
      }

      // The header is looked up under tax_details_collapsible_header but exposed as
      // taxDetailsHeader.
      id = R.id.tax_details_collapsible_header;
      CollapsibleCardHeader taxDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tax_details_fields;
      LinearLayout taxDetailsFields = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailsFields == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new TaxDetailsBinding((MaterialCardView) rootView, taxCode, taxDetails,
          taxDetailsHeader, taxDetailsFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
