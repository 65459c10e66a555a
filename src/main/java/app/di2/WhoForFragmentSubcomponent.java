package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.WhoForFragment;

/*
 * Injection binding for: {@link WhoForFragment}
 */
public interface WhoForFragmentSubcomponent extends AndroidInjector<WhoForFragment> {
    /**
     * Factory that Dagger uses to build the injector for WhoForFragment.
     */
    interface WhoForFragmentSubcomponentFactory extends AndroidInjector.Factory<WhoForFragment> {}
}
