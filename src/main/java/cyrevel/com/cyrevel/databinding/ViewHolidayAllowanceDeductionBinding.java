/*
 * The root of the layout is itself a HolidayEntitlementDeductionView, so this binding holds no
 * child fields and getRoot returns that view with its own type. Both inflate overloads end in
 * bind, which only checks for null and casts the root.
 */
package cyrevel.com.cyrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import cyrevel.com.cyrevel.R;
import features.absence.common.ui.HolidayEntitlementDeductionView;

/**
 * View binding for the view_holiday_allowance_deduction layout: the holiday entitlement deduction view, which binds its own children.
 */
public final class ViewHolidayAllowanceDeductionBinding implements ViewBinding {
  @NonNull
  private final HolidayEntitlementDeductionView rootView;

  private ViewHolidayAllowanceDeductionBinding(@NonNull HolidayEntitlementDeductionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HolidayEntitlementDeductionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolidayAllowanceDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolidayAllowanceDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps the inflated root as the value
    // handed to bind. Inflating attached would return the parent instead.
    View root = inflater.inflate(R.layout.view_holiday_allowance_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolidayAllowanceDeductionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    return new ViewHolidayAllowanceDeductionBinding((HolidayEntitlementDeductionView) rootView);
  }
}
