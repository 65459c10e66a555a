package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.HolidayEntitlementHoursMinutesDeductionFragment;

/**
 * Injector for HolidayEntitlementHoursMinutesDeductionFragment; its Builder creates an injector
 * for each fragment instance.
 */
public interface HolidayEntitlementHoursMinutesDeductionFragmentSubcomponent
  extends AndroidInjector<HolidayEntitlementHoursMinutesDeductionFragment> {
  interface Builder extends AndroidInjector.Factory<HolidayEntitlementHoursMinutesDeductionFragment> {
  }
}
