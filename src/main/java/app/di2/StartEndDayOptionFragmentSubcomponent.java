/*
 * Declares the Dagger subcomponent that injects a StartEndDayOptionFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.StartEndDayOptionFragment;

/*
 * Injection binding for: {@link StartEndDayOptionFragment}
 */
@dagger.Subcomponent
public interface StartEndDayOptionFragmentSubcomponent extends AndroidInjector<StartEndDayOptionFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface StartEndDayOptionFragmentSubcomponentFactory extends AndroidInjector.Factory<StartEndDayOptionFragment> {}
}
