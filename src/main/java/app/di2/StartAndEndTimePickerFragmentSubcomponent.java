package app.di2;

import dagger.android.AndroidInjector;
import features.absence.common.ui.record.fragments.StartAndEndTimePickerFragment;

/**
 * Injector for StartAndEndTimePickerFragment; its Builder creates an injector for each fragment
 * instance.
 */
public interface StartAndEndTimePickerFragmentSubcomponent
  extends AndroidInjector<StartAndEndTimePickerFragment> {
  interface Builder extends AndroidInjector.Factory<StartAndEndTimePickerFragment> {
  }
}
