/*
 * Binds a pension card whose MaterialCardView root holds a collapsible header and a group of
 * pension form fields. bind finds the contribution, enrolment-date, opt-out and standard-choice
 * fields, the header and the two LinearLayout containers by id. It then builds an immutable
 * binding with those views as public fields.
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

/**
 * No inflate method is present, so the card is bound from a view tree that was inflated elsewhere.
 */
public final class PensionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextFormFieldView employeesContribution;

  @NonNull
  public final TextFormFieldView employerContribution;

  @NonNull
  public final TextFormFieldView enrolmentDate;

  @NonNull
  public final TextFormFieldView optOutFormCompleted;

  @NonNull
  public final LinearLayout pensionInformation;

  /**
   * Field names shorten their ids; for example, pension_information_collapsible_header becomes
   * pensionHeader and pension_information_fields becomes pensionFields.
   */
  @NonNull
  public final CollapsibleCardHeader pensionHeader;

  @NonNull
  public final LinearLayout pensionFields;

  @NonNull
  public final TextFormFieldView standardChoiceForm;

  private PensionCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextFormFieldView employeesContribution,
      @NonNull TextFormFieldView employerContribution, @NonNull TextFormFieldView enrolmentDate,
      @NonNull TextFormFieldView optOutFormCompleted, @NonNull LinearLayout pensionInformation,
      @NonNull CollapsibleCardHeader pensionHeader, @NonNull LinearLayout pensionFields,
      @NonNull TextFormFieldView standardChoiceForm) {
    this.rootView = rootView;
    this.employeesContribution = employeesContribution;
    this.employerContribution = employerContribution;
    this.enrolmentDate = enrolmentDate;
    this.optOutFormCompleted = optOutFormCompleted;
    this.pensionInformation = pensionInformation;
    this.pensionHeader = pensionHeader;
    this.pensionFields = pensionFields;
    this.standardChoiceForm = standardChoiceForm;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order written. For a layout lacking both enrolment_date and
   * standard_choice_form_completed, the exception names enrolment_date because it is checked
   * first.
   */
  @NonNull
  public static PensionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.employees_contribution;
      TextFormFieldView employeesContribution = ViewBindings.findChildViewById(rootView, id);
      if (employeesContribution == null) {
        break missingId;
      }

      id = R.id.employer_contribution;
      TextFormFieldView employerContribution = ViewBindings.findChildViewById(rootView, id);
      if (employerContribution == null) {
        break missingId;
      }

      id = R.id.enrolment_date;
      TextFormFieldView enrolmentDate = ViewBindings.findChildViewById(rootView, id);
      if (enrolmentDate == null) {
        break missingId;
      }

      id = R.id.opt_out_form_completed;
      TextFormFieldView optOutFormCompleted = ViewBindings.findChildViewById(rootView, id);
      if (optOutFormCompleted == null) {
        break missingId;
      }

      id = R.id.pension_information;
      LinearLayout pensionInformation = ViewBindings.findChildViewById(rootView, id);
      if (pensionInformation == null) {
        break missingId;
      }

      // The header's type must match the CollapsibleCardHeader widget; a different view under this
      // id throws ClassCastException at the assignment.
      id = R.id.pension_information_collapsible_header;
      CollapsibleCardHeader pensionHeader = ViewBindings.findChildViewById(rootView, id);
      if (pensionHeader == null) {
        break missingId;
      }

      id = R.id.pension_information_fields;
      LinearLayout pensionFields = ViewBindings.findChildViewById(rootView, id);
      if (pensionFields == null) {
        break missingId;
      }

      id = R.id.standard_choice_form_completed;
      TextFormFieldView standardChoiceForm = ViewBindings.findChildViewById(rootView, id);
      if (standardChoiceForm == null) {
        break missingId;
      }

      // The cast comes last, after all eight children are found. A root that is not a
      // MaterialCardView throws ClassCastException here.
      return new PensionCardBinding((MaterialCardView) rootView, employeesContribution,
          employerContribution, enrolmentDate, optOutFormCompleted, pensionInformation,
          pensionHeader, pensionFields, standardChoiceForm);
    }
    // Reports the missing view by resource name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
