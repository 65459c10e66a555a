/*
 * Declares the Dagger subcomponent that injects a DurationDaysFragment2.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.DurationDaysFragment2;

/*
 * Injection binding for: {@link DurationDaysFragment2}
 */
@dagger.Subcomponent
public interface DurationDaysFragment2Subcomponent extends AndroidInjector<DurationDaysFragment2> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface DurationDaysFragment2SubcomponentFactory extends AndroidInjector.Factory<DurationDaysFragment2> {}
}
