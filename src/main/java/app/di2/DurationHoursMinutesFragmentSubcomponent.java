/*
 * Declares a subcomponent whose Builder takes a DurationHoursMinutesFragment2 and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.DurationHoursMinutesFragment2;

@dagger.Subcomponent
public interface DurationHoursMinutesFragmentSubcomponent extends AndroidInjector<DurationHoursMinutesFragment2> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<DurationHoursMinutesFragment2> {
    }
}
