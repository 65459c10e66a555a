/*
 * Declares the Dagger subcomponent that injects the common-journey DurationDaysFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.DurationDaysFragment;

/*
 * Injection binding for: {@link DurationDaysFragment}
 */
@dagger.Subcomponent
public interface CommonDurationDaysFragmentSubcomponent extends AndroidInjector<DurationDaysFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface CommonDurationDaysFragmentSubcomponentFactory extends AndroidInjector.Factory<DurationDaysFragment> {}
}
