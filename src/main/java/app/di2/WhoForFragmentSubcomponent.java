/*
 * Declares the Dagger subcomponent that injects a WhoForFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.WhoForFragment;

/*
 * Injection binding for: {@link WhoForFragment}
 */
@dagger.Subcomponent
public interface WhoForFragmentSubcomponent extends AndroidInjector<WhoForFragment> {
    /**
     * Dagger calls create with the fragment to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface WhoForFragmentSubcomponentFactory extends AndroidInjector.Factory<WhoForFragment> {}
}
