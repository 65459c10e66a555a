/*
 * Declares the Dagger subcomponent that injects the planned-record DurationDaysFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.DurationDaysFragment;

/*
 * Injection binding for: {@link DurationDaysFragment}
 */
@dagger.Subcomponent
public interface PlannedDurationDaysFragmentSubcomponent extends AndroidInjector<DurationDaysFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface PlannedDurationDaysFragmentSubcomponentFactory extends AndroidInjector.Factory<DurationDaysFragment> {}
}
