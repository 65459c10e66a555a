/*
 * View binding for a salary card whose root is a MaterialCardView. bind resolves six required
 * children: three TextFormFieldView fields, a CollapsibleCardHeader and two LinearLayouts. It
 * keeps them with the root in final fields. There is no inflate method, so callers must pass a
 * view that is already inflated. Lookups run in a fixed order and stop at the first missing id,
 * which is named in a NullPointerException.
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

public final class SalaryCardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final TextFormFieldView payFrequencyField;

  @NonNull
  public final TextFormFieldView payrollNumberField;

  @NonNull
  public final CollapsibleCardHeader salaryHeader;

  @NonNull
  public final TextFormFieldView salaryField;

  @NonNull
  public final LinearLayout salaryInformation;

  @NonNull
  public final LinearLayout salaryInformationFields;

  private SalaryCardBinding(@NonNull MaterialCardView root,
      @NonNull TextFormFieldView payFrequencyField, @NonNull TextFormFieldView payrollNumberField,
      @NonNull CollapsibleCardHeader salaryHeader, @NonNull TextFormFieldView salaryField,
      @NonNull LinearLayout salaryInformation, @NonNull LinearLayout salaryInformationFields) {
    this.root = root;
    this.payFrequencyField = payFrequencyField;
    this.payrollNumberField = payrollNumberField;
    this.salaryHeader = salaryHeader;
    this.salaryField = salaryField;
    this.salaryInformation = salaryInformation;
    this.salaryInformationFields = salaryInformationFields;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static SalaryCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, if salary_field is absent, the first three lookups pass and the message names
    // salary_field.
    missingId: {
      id = R.id.payment_frequency;
      TextFormFieldView payFrequencyField = ViewBindings.findChildViewById(rootView, id);
      if (payFrequencyField == null) {
        break missingId;
      }

      id = R.id.payroll_number;
      TextFormFieldView payrollNumberField = ViewBindings.findChildViewById(rootView, id);
      if (payrollNumberField == null) {
        break missingId;
      }

      id = R.id.salary_collapsible_header;
      CollapsibleCardHeader salaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (salaryHeader == null) {
        break missingId;
      }

      id = R.id.salary_field;
      TextFormFieldView salaryField = ViewBindings.findChildViewById(rootView, id);
      if (salaryField == null) {
        break missingId;
      }

      id = R.id.salary_information;
      LinearLayout salaryInformation = ViewBindings.findChildViewById(rootView, id);
      if (salaryInformation == null) {
        break missingId;
      }

      id = R.id.salary_information_fields;
      LinearLayout salaryInformationFields = ViewBindings.findChildViewById(rootView, id);
      if (salaryInformationFields == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the card itself, not one of its parents.
      return new SalaryCardBinding((MaterialCardView) rootView, payFrequencyField,
          payrollNumberField, salaryHeader, salaryField, salaryInformation,
          salaryInformationFields);
    }
    // Reached only by a break; getResourceName converts the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
