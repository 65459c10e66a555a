/*
 * Declares the Dagger subcomponent whose factory creates the injector that supplies the injected
 * members of a HolidayEntitlementHoursMinutesDeductionFragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.HolidayEntitlementHoursMinutesDeductionFragment;

@dagger.Subcomponent
public interface HolidayEntitlementHoursMinutesDeductionFragmentSubcomponent
  extends AndroidInjector<HolidayEntitlementHoursMinutesDeductionFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<HolidayEntitlementHoursMinutesDeductionFragment> {
  }
}
