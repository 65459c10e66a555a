/*
 * Declares the Dagger subcomponent whose factory creates the injector that fills
 * StartAndEndDayOptionPickerFragment's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.common.ui.record.fragments.StartAndEndDayOptionPickerFragment;

@dagger.Subcomponent
public interface StartAndEndDayOptionPickerFragmentSubcomponent
  extends AndroidInjector<StartAndEndDayOptionPickerFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<StartAndEndDayOptionPickerFragment> {
  }
}
