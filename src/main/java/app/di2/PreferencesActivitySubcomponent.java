package app.di2;

import dagger.android.AndroidInjector;
import features.preferences.PreferencesActivity;

/**
 * Injector for PreferencesActivity; the Builder supplies its factory.
 */
public interface PreferencesActivitySubcomponent extends AndroidInjector<PreferencesActivity> {

    public interface Builder extends AndroidInjector.Factory<PreferencesActivity> {
    }
}
