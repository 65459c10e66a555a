/*
 * Binds a termination-details card rooted in a MaterialCardView, finding its
 * CollapsibleCardHeader, two LinearLayout containers and five TextFormFieldView fields. bind looks
 * up all eight ids in a fixed order and throws with the resource name of the first one it cannot
 * find. Otherwise it casts the root and passes every view to the private constructor, which stores
 * each in a field. getRoot returns the card itself.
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

public final class TerminationDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final TextFormFieldView exitInterviewPerformed;

  @NonNull
  public final TextFormFieldView suitableForReengagement;

  @NonNull
  public final TextFormFieldView terminationDate;

  @NonNull
  public final LinearLayout terminationDetails;

  @NonNull
  public final CollapsibleCardHeader terminationDetailsHeader;

  @NonNull
  public final TextFormFieldView terminationDetailsField;

  @NonNull
  public final LinearLayout terminationFields;

  @NonNull
  public final TextFormFieldView terminationReason;

  /**
   * Private: only bind creates instances, and only after every lookup has returned non-null.
   */
  private TerminationDetailsBinding(@NonNull MaterialCardView rootCard,
      @NonNull TextFormFieldView exitInterviewPerformed,
      @NonNull TextFormFieldView suitableForReengagement, @NonNull TextFormFieldView terminationDate,
      @NonNull LinearLayout terminationDetails,
      @NonNull CollapsibleCardHeader terminationDetailsHeader,
      @NonNull TextFormFieldView terminationDetailsField, @NonNull LinearLayout terminationFields,
      @NonNull TextFormFieldView terminationReason) {
    this.rootCard = rootCard;
    this.exitInterviewPerformed = exitInterviewPerformed;
    this.suitableForReengagement = suitableForReengagement;
    this.terminationDate = terminationDate;
    this.terminationDetails = terminationDetails;
    this.terminationDetailsHeader = terminationDetailsHeader;
    this.terminationDetailsField = terminationDetailsField;
    this.terminationFields = terminationFields;
    this.terminationReason = terminationReason;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static TerminationDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it identifies the first missing view.
    int id;
    // Every lookup that returns null breaks to the throw below. Reaching the return means all
    // eight views were found.
    missingId: {
      id = R.id.exit_interview_performed;
      TextFormFieldView exitInterviewPerformed = ViewBindings.findChildViewById(rootView, id);
      if (exitInterviewPerformed == null) {
        break missingId;
      }

      id = R.id.suitable_for_reengagement;
      TextFormFieldView suitableForReengagement = ViewBindings.findChildViewById(rootView, id);
      if (suitableForReengagement == null) {
        break missingId;
      }

      id = R.id.termination_date;
      TextFormFieldView terminationDate = ViewBindings.findChildViewById(rootView, id);
      if (terminationDate == null) {
        break missingId;
      }

      id = R.id.termination_details;
      // The containers are found the same way as the fields, among the root's descendants. They
      // must therefore carry their ids in the layout, since findChildViewById never matches the
      // root itself.
      LinearLayout terminationDetails = ViewBindings.findChildViewById(rootView, id);
      if (terminationDetails == null) {
        break missingId;
      }

      id = R.id.termination_details_collapsible_header;
      CollapsibleCardHeader terminationDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (terminationDetailsHeader == null) {
        break missingId;
      }

      id = R.id.termination_details_field;
      TextFormFieldView terminationDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (terminationDetailsField == null) {
        break missingId;
      }

      id = R.id.termination_fields;
      LinearLayout terminationFields = ViewBindings.findChildViewById(rootView, id);
      if (terminationFields == null) {
        break missingId;
      }

      id = R.id.termination_reason;
      TextFormFieldView terminationReason = ViewBindings.findChildViewById(rootView, id);
      if (terminationReason == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException, even if all children
      // were found.
      return new TerminationDetailsBinding((MaterialCardView) rootView, exitInterviewPerformed,
          suitableForReengagement, terminationDate, terminationDetails, terminationDetailsHeader,
          terminationDetailsField, terminationFields, terminationReason);
    }
    // getResourceName gives the package-qualified name. For example, if termination_reason is
    // missing after the first seven lookups succeed, the message ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
