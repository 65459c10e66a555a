/*
 * Declares the Dagger subcomponent that injects a BrightLabsFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.brightlabs.BrightLabsFragment;

/*
 * Injection binding for: {@link BrightLabsFragment}
 */
@dagger.Subcomponent
public interface BrightLabsFragmentSubcomponent extends AndroidInjector<BrightLabsFragment> {
    /**
     * Dagger calls create with the fragment to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface BrightLabsFragmentSubcomponentFactory extends AndroidInjector.Factory<BrightLabsFragment> {}
}
