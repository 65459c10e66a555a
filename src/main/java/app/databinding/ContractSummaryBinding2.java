/*
 * Binds an inflated contract summary card to typed references for its eleven child views. bind
 * checks the layout's required ids in a fixed order and stops at the first one it cannot find.
 * Only when all of them are present does it build the binding, whose final public fields callers
 * then read directly. A layout that drops or renames one of these views fails at bind time with a
 * NullPointerException naming that id, instead of failing later when the view is used.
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

public final class ContractSummaryBinding2 implements ViewBinding {
  /**
   * The view passed to bind is kept private and is reached only through getRoot, which returns it
   * as a MaterialCardView rather than a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextFormFieldView annualLeaveStart;

  @NonNull
  public final TextFormFieldView averageHoursPerDay;

  @NonNull
  public final LinearLayout contractSummary;

  @NonNull
  public final CollapsibleCardHeader contractSummaryCollapsibleHeader;

  @NonNull
  public final LinearLayout contractSummaryFields;

  @NonNull
  public final TextFormFieldView employeeType;

  @NonNull
  public final TextFormFieldView minLeaveEntitlement;

  @NonNull
  public final TextFormFieldView minimumContractedDaysPerWeek;

  @NonNull
  public final TextFormFieldView startDate;

  @NonNull
  public final TextFormFieldView workHours;

  @NonNull
  public final TextFormFieldView workingTimePattern;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; because the fields are final, the references stay fixed for the life of the
   * binding.
   */
  private ContractSummaryBinding2(@NonNull MaterialCardView rootView,
      @NonNull TextFormFieldView annualLeaveStart, @NonNull TextFormFieldView averageHoursPerDay,
      @NonNull LinearLayout contractSummary,
      @NonNull CollapsibleCardHeader contractSummaryCollapsibleHeader,
      @NonNull LinearLayout contractSummaryFields, @NonNull TextFormFieldView employeeType,
      @NonNull TextFormFieldView minLeaveEntitlement,
      @NonNull TextFormFieldView minimumContractedDaysPerWeek,
      @NonNull TextFormFieldView startDate, @NonNull TextFormFieldView workHours,
      @NonNull TextFormFieldView workingTimePattern) {
    this.rootView = rootView;
    this.annualLeaveStart = annualLeaveStart;
    this.averageHoursPerDay = averageHoursPerDay;
    this.contractSummary = contractSummary;
    this.contractSummaryCollapsibleHeader = contractSummaryCollapsibleHeader;
    this.contractSummaryFields = contractSummaryFields;
    this.employeeType = employeeType;
    this.minLeaveEntitlement = minLeaveEntitlement;
    this.minimumContractedDaysPerWeek = minimumContractedDaysPerWeek;
    this.startDate = startDate;
    this.workHours = workHours;
    this.workingTimePattern = workingTimePattern;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the card itself. The lookups search only its descendants, and the root is
   * cast to MaterialCardView only after every lookup succeeds. So a missing child is reported
   * before a wrong root type, which would raise ClassCastException.
   */
  @NonNull
  public static ContractSummaryBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this labeled block through break and skips the return. The label
    // and the String local below share a name, which Java allows because labels and variables live
    // in separate namespaces.
    missingId: {
      id = R.id.annual_leave_start;
      TextFormFieldView annualLeaveStart = ViewBindings.findChildViewById(rootView, id);
      if (annualLeaveStart == null) {
        break missingId;
      }

      id = R.id.average_hours_per_day;
      TextFormFieldView averageHoursPerDay = ViewBindings.findChildViewById(rootView, id);
      if (averageHoursPerDay == null) {
        break missingId;
      }

      // contract_summary is a LinearLayout nested inside the card, not the card root, because
      // findChildViewById searches only the children of rootView.
      id = R.id.contract_summary;
      LinearLayout contractSummary = ViewBindings.findChildViewById(rootView, id);
      if (contractSummary == null) {
        break missingId;
      }

      id = R.id.contract_summary_collapsible_header;
      CollapsibleCardHeader contractSummaryCollapsibleHeader = ViewBindings.findChildViewById(rootView, id);
      if (contractSummaryCollapsibleHeader == null) {
        break missingId;
      }

      id = R.id.contract_summary_fields;
      LinearLayout contractSummaryFields = ViewBindings.findChildViewById(rootView, id);
      if (contractSummaryFields == null) {
        break missingId;
      }

      id = R.id.employee_type;
      TextFormFieldView employeeType = ViewBindings.findChildViewById(rootView, id);
      if (employeeType == null) {
        break missingId;
      }

      id = R.id.min_leave_entitlement;
      TextFormFieldView minLeaveEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (minLeaveEntitlement == null) {
        break missingId;
      }

      id = R.id.minimum_contracted_days_per_week;
      TextFormFieldView minimumContractedDaysPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (minimumContractedDaysPerWeek == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextFormFieldView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.work_hours;
      TextFormFieldView workHours = ViewBindings.findChildViewById(rootView, id);
      if (workHours == null) {
        break missingId;
      }

      id = R.id.working_time_pattern;
      TextFormFieldView workingTimePattern = ViewBindings.findChildViewById(rootView, id);
      if (workingTimePattern == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned a view.
      return new ContractSummaryBinding2((MaterialCardView) rootView, annualLeaveStart,
          averageHoursPerDay, contractSummary, contractSummaryCollapsibleHeader,
          contractSummaryFields, employeeType, minLeaveEntitlement, minimumContractedDaysPerWeek,
          startDate, workHours, workingTimePattern);
    }
    // id still holds the id that failed. For example, if start_date is absent, getResourceName
    // returns the full package:id/start_date name, and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
