/*
 * View binding for a role information card whose root is a MaterialCardView. There is no inflate
 * method: callers pass an already inflated view to bind, which looks up seventeen child ids in a
 * fixed order and throws on the first one that is absent. The private constructor stores sixteen
 * of those views in public final fields, so each field is non-null once bind returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;

import common.ui.widgets.CollapsibleCardHeader;
import common.ui.widgets.TextFormFieldView;

public final class RoleInformationBinding implements ViewBinding {
  /**
   * The card passed to bind; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Text form field views from the common widgets package; each is found by id in bind and never
   * replaced afterwards.
   */
  @NonNull
  public final TextFormFieldView contractEndDate;

  @NonNull
  public final TextFormFieldView contractType;

  @NonNull
  public final TextFormFieldView jobTitle;

  @NonNull
  public final TextFormFieldView noticePeriod;

  @NonNull
  public final TextFormFieldView probationEndDate;

  /**
   * Container for the probation notice; its value text is exposed separately as
   * probationNoticeValue, and both ids must exist.
   */
  @NonNull
  public final LinearLayout probationNotice;

  @NonNull
  public final TextView probationNoticeValue;

  @NonNull
  public final TextFormFieldView probationRequired;

  @NonNull
  public final TextFormFieldView reportsTo;

  @NonNull
  public final LinearLayout roleInformation;

  /**
   * Filled from R.id.role_information_collapsible_header, so the field name and the id differ.
   */
  @NonNull
  public final CollapsibleCardHeader roleInformationHeader;

  @NonNull
  public final LinearLayout roleInformationFields;

  @NonNull
  public final TextFormFieldView teamsField;

  @NonNull
  public final TextFormFieldView trialPeriodEndDate;

  @NonNull
  public final TextFormFieldView trialPeriodNotice;

  @NonNull
  public final TextFormFieldView trialPeriodRequired;

  private RoleInformationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextFormFieldView contractEndDate, @NonNull TextFormFieldView contractType,
      @NonNull TextFormFieldView jobTitle, @NonNull TextFormFieldView noticePeriod,
      @NonNull TextFormFieldView probationEndDate, @NonNull LinearLayout probationNotice,
      @NonNull TextView probationNoticeLabel, @NonNull TextView probationNoticeValue,
      @NonNull TextFormFieldView probationRequired, @NonNull TextFormFieldView reportsTo,
      @NonNull LinearLayout roleInformation,
      @NonNull CollapsibleCardHeader roleInformationHeader,
      @NonNull LinearLayout roleInformationFields, @NonNull TextFormFieldView teamsField,
      @NonNull TextFormFieldView trialPeriodEndDate,
      @NonNull TextFormFieldView trialPeriodNotice,
      @NonNull TextFormFieldView trialPeriodRequired) {
    // Only assigns references; every null check happens in bind before this runs.
    this.rootView = rootView;
    this.contractEndDate = contractEndDate;
    this.contractType = contractType;
    this.jobTitle = jobTitle;
    this.noticePeriod = noticePeriod;
    this.probationEndDate = probationEndDate;
    this.probationNotice = probationNotice;
    this.probationNoticeValue = probationNoticeValue;
    this.probationRequired = probationRequired;
    this.reportsTo = reportsTo;
    this.roleInformation = roleInformation;
    this.roleInformationHeader = roleInformationHeader;
    this.roleInformationFields = roleInformationFields;
    this.teamsField = teamsField;
    this.trialPeriodEndDate = trialPeriodEndDate;
    this.trialPeriodNotice = trialPeriodNotice;
    this.trialPeriodRequired = trialPeriodRequired;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The view must already be a MaterialCardView holding every listed child; bind creates nothing,
   * it only finds and checks.
   */
  @NonNull
  public static RoleInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves it pointing at the
    // first missing one, for example reports_to when every view before it was found.
    missingId: {
      id = R.id.contract_end_date;
      // Each result is cast to its declared type at assignment, so a view with the right id but a
      // different class throws ClassCastException rather than being reported as missing.
      TextFormFieldView contractEndDate = ViewBindings.findChildViewById(rootView, id);
      if (contractEndDate == null) {
        break missingId;
      }

      id = R.id.contract_type;
      TextFormFieldView contractType = ViewBindings.findChildViewById(rootView, id);
      if (contractType == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextFormFieldView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.notice_period;
      TextFormFieldView noticePeriod = ViewBindings.findChildViewById(rootView, id);
      if (noticePeriod == null) {
        break missingId;
      }

      id = R.id.probation_end_date;
      TextFormFieldView probationEndDate = ViewBindings.findChildViewById(rootView, id);
      if (probationEndDate == null) {
        break missingId;
      }

      id = R.id.probation_notice;
      LinearLayout probationNotice = ViewBindings.findChildViewById(rootView, id);
      if (probationNotice == null) {
        break missingId;
      }

      // The label must be present for bind to succeed even though no field exposes it.
      id = R.id.probation_notice_label;
      TextView probationNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (probationNoticeLabel == null) {
        break missingId;
      }

      id = R.id.probation_notice_value;
      TextView probationNoticeValue = ViewBindings.findChildViewById(rootView, id);
      if (probationNoticeValue == null) {
        break missingId;
      }

      id = R.id.probation_required;
      TextFormFieldView probationRequired = ViewBindings.findChildViewById(rootView, id);
      if (probationRequired == null) {
        break missingId;
      }

      id = R.id.reports_to;
      TextFormFieldView reportsTo = ViewBindings.findChildViewById(rootView, id);
      if (reportsTo == null) {
        break missingId;
      }

      id = R.id.role_information;
      LinearLayout roleInformation = ViewBindings.findChildViewById(rootView, id);
      if (roleInformation == null) {
        break missingId;
      }

      id = R.id.role_information_collapsible_header;
      CollapsibleCardHeader roleInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (roleInformationHeader == null) {
        break missingId;
      }

      id = R.id.role_information_fields;
      LinearLayout roleInformationFields = ViewBindings.findChildViewById(rootView, id);
      if (roleInformationFields == null) {
        break missingId;
      }

      // teams_field fills teamsField; snake_case ids map to camelCase field names throughout this
      // class, except for the header.
      id = R.id.teams_field;
      TextFormFieldView teamsField = ViewBindings.findChildViewById(rootView, id);
      if (teamsField == null) {
        break missingId;
      }

      id = R.id.trial_period_end_date;
      TextFormFieldView trialPeriodEndDate = ViewBindings.findChildViewById(rootView, id);
      if (trialPeriodEndDate == null) {
        break missingId;
      }

      id = R.id.trial_period_notice;
      TextFormFieldView trialPeriodNotice = ViewBindings.findChildViewById(rootView, id);
      if (trialPeriodNotice == null) {
        break missingId;
      }

      // Last required lookup; if it fails, the block is left with id set to trial_period_required.
      id = R.id.trial_period_required;
      TextFormFieldView trialPeriodRequired = ViewBindings.findChildViewById(rootView, id);
      if (trialPeriodRequired == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root itself is cast to
      // MaterialCardView.
      return new RoleInformationBinding((MaterialCardView) rootView, contractEndDate, contractType,
          jobTitle, noticePeriod, probationEndDate, probationNotice, probationNoticeLabel,
          probationNoticeValue, probationRequired, reportsTo, roleInformation,
          roleInformationHeader, roleInformationFields, teamsField, trialPeriodEndDate,
          trialPeriodNotice, trialPeriodRequired);
    }
    // Names the id by its resource name in the error; getResourceName can itself throw
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
