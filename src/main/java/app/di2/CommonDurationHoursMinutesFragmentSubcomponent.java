/*
 * Declares the Dagger subcomponent that injects the common-journey DurationHoursMinutesFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.DurationHoursMinutesFragment;

/*
 * Injection binding for: {@link DurationHoursMinutesFragment}
 */
@dagger.Subcomponent
public interface CommonDurationHoursMinutesFragmentSubcomponent extends AndroidInjector<DurationHoursMinutesFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface CommonDurationHoursMinutesFragmentSubcomponentFactory extends AndroidInjector.Factory<DurationHoursMinutesFragment> {}
}
