/*
 * Declares the Dagger subcomponent whose factory creates the injector that supplies dependencies
 * to a HolidayEntitlementDaysDeductionFragment when it is injected.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.HolidayEntitlementDaysDeductionFragment;

@dagger.Subcomponent
public interface HolidayEntitlementDaysDeductionFragmentSubcomponent
  extends AndroidInjector<HolidayEntitlementDaysDeductionFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<HolidayEntitlementDaysDeductionFragment> {
  }
}
