/*
 * Supplies a PreferenceStore to the Dagger graph by calling the static
 * PreferencesModule.createPreferences with an Application and a KeyProvider, both resolved from
 * providers.
 */
package app.di2;

import android.app.Application;
import common.settings.KeyProvider;
import common.settings.PreferenceStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsFactory2 implements Factory<PreferenceStore> {
  private final Provider<Application> application;

  private final Provider<KeyProvider> settingsStore;

  public SettingsFactory2(Provider<Application> application,
      Provider<KeyProvider> settingsStore) {
    this.application = application;
    this.settingsStore = settingsStore;
  }

  @Override
  public PreferenceStore get() {
    // Both providers are read on every get(), the application first and then the key provider, and
    // createPreferences runs again each time.
    return provideSettings(application.get(), settingsStore.get());
  }

  public static SettingsFactory2 create(Provider<Application> application,
      Provider<KeyProvider> settingsStore) {
    return new SettingsFactory2(application, settingsStore);
  }

  public static PreferenceStore provideSettings(Application application,
      KeyProvider settingsStore) {
    // No module instance is held because createPreferences is static; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.createPreferences(application, settingsStore));
  }
}
