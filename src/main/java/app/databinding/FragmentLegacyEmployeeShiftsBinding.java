/*
 * Gives a shifts screen typed references to its toolbar, employee summary, filter and three shift
 * lists. Layouts are created through inflate, which always calls bind, or an existing view is
 * passed to bind directly. bind looks up eleven ids in a fixed order. It then either builds a
 * binding with all of them non-null or throws for the first missing one. One ShiftsRotaView type
 * serves the current, future and past sections, so they differ only by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.ui.CircularImageView;
import common.ui.widgets.NewBrandToolbar;
import cyrevel.com.cyrevel.R;
import features.shifts.ui.FilterView;
import features.shifts.ui.ShiftsRotaView;

/**
 * View binding for the fragment_legacy_employee_shifts layout: an employee's shifts: toolbar, summary bar, filter and the current, future and past sections.
 */
public final class FragmentLegacyEmployeeShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewBrandToolbar toolbar;

  @NonNull
  public final LinearLayout employeeSummaryBar;

  @NonNull
  public final CircularImageView avatarPhoto;

  @NonNull
  public final TextView employeeNameValue;

  @NonNull
  public final TextView jobTitleValue;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final ShiftsRotaView currentShifts;

  @NonNull
  public final ShiftsRotaView futureShifts;

  @NonNull
  public final ShiftsRotaView pastShifts;

  /**
   * The argument order must match the call in bind; currentShifts, futureShifts and pastShifts
   * share a type, so swapping two would compile and show the wrong section.
   */
  private FragmentLegacyEmployeeShiftsBinding(@NonNull LinearLayout rootView, @NonNull NewBrandToolbar toolbar, @NonNull LinearLayout employeeSummaryBar,
      @NonNull CircularImageView avatarPhoto, @NonNull TextView employeeNameValue, @NonNull TextView jobTitleValue,
      @NonNull ImageView emailIcon, @NonNull ImageView phoneIcon, @NonNull FilterView filterView, @NonNull ShiftsRotaView currentShifts, @NonNull ShiftsRotaView futureShifts, @NonNull ShiftsRotaView pastShifts) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.employeeSummaryBar = employeeSummaryBar;
    this.avatarPhoto = avatarPhoto;
    this.employeeNameValue = employeeNameValue;
    this.jobTitleValue = jobTitleValue;
    this.emailIcon = emailIcon;
    this.phoneIcon = phoneIcon;
    this.filterView = filterView;
    this.currentShifts = currentShifts;
    this.futureShifts = futureShifts;
    this.pastShifts = pastShifts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyEmployeeShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyEmployeeShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, so parent only supplies layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_legacy_employee_shifts, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyEmployeeShiftsBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the error path can name it.
    int id;
    missingId: {
      // Lookups run in declaration order; with the toolbar present but employee_summary_bar
      // absent, the block breaks there, the message names employee_summary_bar, and the remaining
      // nine ids go unchecked.
      id = R.id.toolbar;
      NewBrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.employee_summary_bar;
      LinearLayout employeeSummaryBar = ViewBindings.findChildViewById(rootView, id);
      if (employeeSummaryBar == null) {
        break missingId;
      }

      id = R.id.avatar_photo;
      CircularImageView avatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (avatarPhoto == null) {
        break missingId;
      }

      id = R.id.employee_name_value;
      TextView employeeNameValue = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameValue == null) {
        break missingId;
      }

      id = R.id.job_title_value;
      TextView jobTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleValue == null) {
        break missingId;
      }

      // email_icon and phone_icon are taken as ImageViews; a layout using another view type there
      // fails at this assignment with ClassCastException, not with the missing-id error.
      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.filter_view;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      // The three ShiftsRotaView sections are told apart only by their ids.
      id = R.id.current_shifts;
      ShiftsRotaView currentShifts = ViewBindings.findChildViewById(rootView, id);
      if (currentShifts == null) {
        break missingId;
      }

      id = R.id.future_shifts;
      ShiftsRotaView futureShifts = ViewBindings.findChildViewById(rootView, id);
      if (futureShifts == null) {
        break missingId;
      }

      id = R.id.past_shifts;
      ShiftsRotaView pastShifts = ViewBindings.findChildViewById(rootView, id);
      if (pastShifts == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root, matching getRoot's return type.
      return new FragmentLegacyEmployeeShiftsBinding((LinearLayout) rootView, toolbar, employeeSummaryBar,
          avatarPhoto, employeeNameValue, jobTitleValue, emailIcon, phoneIcon, filterView, currentShifts, futureShifts, pastShifts);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
