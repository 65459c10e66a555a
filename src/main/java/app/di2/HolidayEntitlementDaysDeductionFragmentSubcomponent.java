package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.HolidayEntitlementDaysDeductionFragment;

/**
 * Injector for HolidayEntitlementDaysDeductionFragment; its Builder creates an injector for each
 * fragment instance.
 */
public interface HolidayEntitlementDaysDeductionFragmentSubcomponent
  extends AndroidInjector<HolidayEntitlementDaysDeductionFragment> {
  interface Builder extends AndroidInjector.Factory<HolidayEntitlementDaysDeductionFragment> {
  }
}
