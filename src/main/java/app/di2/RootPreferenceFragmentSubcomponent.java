/*
 * Declares a subcomponent whose Builder takes a RootPreferenceFragment and returns an injector for
 * its members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.preferences.RootPreferenceFragment;

@dagger.Subcomponent
public interface RootPreferenceFragmentSubcomponent extends AndroidInjector<RootPreferenceFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<RootPreferenceFragment> {
    }
}
