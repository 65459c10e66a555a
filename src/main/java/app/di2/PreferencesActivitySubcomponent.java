/*
 * Declares a subcomponent whose Builder takes a PreferencesActivity and returns an injector for
 * its members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.preferences.PreferencesActivity;

@dagger.Subcomponent
public interface PreferencesActivitySubcomponent extends AndroidInjector<PreferencesActivity> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<PreferencesActivity> {
    }
}
