/*
 * Declares the Dagger subcomponent whose factory creates the injector that fills
 * StartAndEndTimePickerFragment's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.common.ui.record.fragments.StartAndEndTimePickerFragment;

@dagger.Subcomponent
public interface StartAndEndTimePickerFragmentSubcomponent
  extends AndroidInjector<StartAndEndTimePickerFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<StartAndEndTimePickerFragment> {
  }
}
