/*
 * Declares the Dagger subcomponent whose factory yields an injector that fills the injected
 * members of a HoursMinutesDurationPickerFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.HoursMinutesDurationPickerFragment;

@dagger.Subcomponent
public interface HoursMinutesDurationPickerFragmentSubcomponent
  extends AndroidInjector<HoursMinutesDurationPickerFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<HoursMinutesDurationPickerFragment> {
  }
}
