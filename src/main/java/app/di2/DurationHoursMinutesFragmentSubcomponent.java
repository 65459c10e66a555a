package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.DurationHoursMinutesFragment2;

/**
 * Injector for DurationHoursMinutesFragment2; the Builder supplies its factory.
 */
public interface DurationHoursMinutesFragmentSubcomponent extends AndroidInjector<DurationHoursMinutesFragment2> {

    public interface Builder extends AndroidInjector.Factory<DurationHoursMinutesFragment2> {
    }
}
