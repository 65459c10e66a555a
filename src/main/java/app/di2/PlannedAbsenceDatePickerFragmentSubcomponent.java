/*
 * Declares the Dagger subcomponent whose factory creates the injector that fills
 * PlannedAbsenceDatePickerFragment's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.PlannedAbsenceDatePickerFragment;

@dagger.Subcomponent
public interface PlannedAbsenceDatePickerFragmentSubcomponent
  extends AndroidInjector<PlannedAbsenceDatePickerFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<PlannedAbsenceDatePickerFragment> {
  }
}
