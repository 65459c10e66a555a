/*
 * View binding for a right-to-work card whose root is a MaterialCardView. bind looks up eight
 * child views in a fixed order: the inner layout, the collapsible header, four date and share-code
 * form fields around the fields layout, and the status field. The first lookup that returns null
 * ends the search, and the resulting NullPointerException names that view's resource id. Only when
 * all eight are found is a binding built, holding each of them as a public field next to the card
 * root returned by getRoot.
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

public final class RightToWorkBinding implements ViewBinding {
  /**
   * The card passed to bind, cast to MaterialCardView and returned by getRoot.
   */
  @NonNull
  private final MaterialCardView root;

  /**
   * Inner layout found by the right_to_work id below the card root.
   */
  @NonNull
  public final LinearLayout rightToWork;

  /**
   * Header view looked up second; a missing header is reported before any of the form fields.
   */
  @NonNull
  public final CollapsibleCardHeader collapsibleHeader;

  @NonNull
  public final TextFormFieldView dateChecked;

  @NonNull
  public final TextFormFieldView dateIssued;

  @NonNull
  public final TextFormFieldView expiryDate;

  /**
   * Layout found by the right_to_work_fields id, separate from the inner right_to_work layout.
   */
  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final TextFormFieldView shareCode;

  @NonNull
  public final TextFormFieldView status;

  /**
   * Every looked-up view is stored, so each child the lookup requires is also reachable from a
   * field.
   */
  private RightToWorkBinding(@NonNull MaterialCardView root, @NonNull LinearLayout rightToWork,
      @NonNull CollapsibleCardHeader collapsibleHeader, @NonNull TextFormFieldView dateChecked,
      @NonNull TextFormFieldView dateIssued, @NonNull TextFormFieldView expiryDate,
      @NonNull LinearLayout fieldsLayout, @NonNull TextFormFieldView shareCode,
      @NonNull TextFormFieldView status) {
    this.root = root;
    this.rightToWork = rightToWork;
    this.collapsibleHeader = collapsibleHeader;
    this.dateChecked = dateChecked;
    this.dateIssued = dateIssued;
    this.expiryDate = expiryDate;
    this.fieldsLayout = fieldsLayout;
    this.shareCode = shareCode;
    this.status = status;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static RightToWorkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block by break keeps the id of the first view
    // not found.
    missingId: {
      id = R.id.right_to_work;
      LinearLayout rightToWork = ViewBindings.findChildViewById(rootView, id);
      if (rightToWork == null) {
        break missingId;
      }

      id = R.id.right_to_work_collapsible_header;
      CollapsibleCardHeader collapsibleHeader = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleHeader == null) {
        break missingId;
      }

      id = R.id.right_to_work_date_checked;
      TextFormFieldView dateChecked = ViewBindings.findChildViewById(rootView, id);
      if (dateChecked == null) {
        break missingId;
      }

      id = R.id.right_to_work_date_issued;
      TextFormFieldView dateIssued = ViewBindings.findChildViewById(rootView, id);
      if (dateIssued == null) {
        break missingId;
      }

      id = R.id.right_to_work_expiry_date;
      TextFormFieldView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      // The fields layout is checked after three of the form fields, so a layout missing it and a
      // later field reports this id.
      id = R.id.right_to_work_fields;
      LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLayout == null) {
        break missingId;
      }

      id = R.id.right_to_work_share_code;
      TextFormFieldView shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      id = R.id.right_to_work_status;
      TextFormFieldView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; another root type fails with a ClassCastException
      // instead of the missing-view error.
      return new RightToWorkBinding((MaterialCardView) rootView, rightToWork, collapsibleHeader,
          dateChecked, dateIssued, expiryDate, fieldsLayout, shareCode, status);
    }
    // Reached only after a break; the failing id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
