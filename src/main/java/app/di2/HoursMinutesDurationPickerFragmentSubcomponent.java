package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.HoursMinutesDurationPickerFragment;

/**
 * Injector for HoursMinutesDurationPickerFragment; its Builder creates an injector for each
 * fragment instance.
 */
public interface HoursMinutesDurationPickerFragmentSubcomponent
  extends AndroidInjector<HoursMinutesDurationPickerFragment> {
  interface Builder extends AndroidInjector.Factory<HoursMinutesDurationPickerFragment> {
  }
}
