package app.di2;

import dagger.android.AndroidInjector;
import features.preferences.RootPreferenceFragment;

/**
 * Injector for RootPreferenceFragment; the Builder supplies its factory.
 */
public interface RootPreferenceFragmentSubcomponent extends AndroidInjector<RootPreferenceFragment> {

    public interface Builder extends AndroidInjector.Factory<RootPreferenceFragment> {
    }
}
