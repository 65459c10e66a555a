/*
 * Declares the Dagger subcomponent that injects the planned-record DurationHoursMinutesFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.DurationHoursMinutesFragment;

/*
 * Injection binding for: {@link DurationHoursMinutesFragment}
 */
@dagger.Subcomponent
public interface PlannedDurationHoursMinutesFragmentSubcomponent extends AndroidInjector<DurationHoursMinutesFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface PlannedDurationHoursMinutesFragmentSubcomponentFactory extends AndroidInjector.Factory<DurationHoursMinutesFragment> {}
}
