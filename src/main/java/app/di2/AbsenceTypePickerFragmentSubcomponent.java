package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.AbsenceTypePickerFragment;

/**
 * Injector for AbsenceTypePickerFragment; its Builder creates an injector for each fragment
 * instance.
 */
public interface AbsenceTypePickerFragmentSubcomponent
  extends AndroidInjector<AbsenceTypePickerFragment> {
  interface Builder extends AndroidInjector.Factory<AbsenceTypePickerFragment> {
  }
}
