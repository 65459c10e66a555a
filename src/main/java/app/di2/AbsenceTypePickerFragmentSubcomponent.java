/*
 * Declares the Dagger subcomponent whose factory builds an injector that fills
 * AbsenceTypePickerFragment's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.AbsenceTypePickerFragment;

@dagger.Subcomponent
public interface AbsenceTypePickerFragmentSubcomponent
  extends AndroidInjector<AbsenceTypePickerFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<AbsenceTypePickerFragment> {
  }
}
