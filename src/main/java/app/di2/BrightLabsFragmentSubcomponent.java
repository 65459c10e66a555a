package app.di2;

import dagger.android.AndroidInjector;
import features.brightlabs.BrightLabsFragment;

/*
 * Injection binding for: {@link BrightLabsFragment}
 */
public interface BrightLabsFragmentSubcomponent extends AndroidInjector<BrightLabsFragment> {
    /**
     * Factory that Dagger uses to build the injector for BrightLabsFragment.
     */
    interface BrightLabsFragmentSubcomponentFactory extends AndroidInjector.Factory<BrightLabsFragment> {}
}
