/*
 * Builds UserSettings from a server selection source, an error logger and a preference store. get
 * resolves the first and last providers at once, but it hands the logger over wrapped in a Lazy.
 * As with the other factories here, create wraps the providers and newInstance builds from objects
 * that are already at hand.
 */
package common.settings;

import app.analytics.ErrorLogger;
import app.serverselection.sources.ServerSelectionProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsManagerFactory implements Factory<UserSettings> {
  private final Provider<ServerSelectionProvider> fileStoreProvider;

  private final Provider<ErrorLogger> clientProvider;

  private final Provider<PreferenceStore> settingsProvider;

  public SettingsManagerFactory(Provider<ServerSelectionProvider> fileStoreProvider,
      Provider<ErrorLogger> clientProvider, Provider<PreferenceStore> settingsProvider) {
    this.fileStoreProvider = fileStoreProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UserSettings get() {
    // DoubleCheck.lazy puts off the ErrorLogger lookup until the Lazy is first read, then caches
    // it. A new Lazy is made on each call, so that cache belongs to a single UserSettings.
    return newInstance(fileStoreProvider.get(), DoubleCheck.lazy(clientProvider), settingsProvider.get());
  }

  public static SettingsManagerFactory create(Provider<ServerSelectionProvider> fileStoreProvider,
      Provider<ErrorLogger> clientProvider, Provider<PreferenceStore> settingsProvider) {
    return new SettingsManagerFactory(fileStoreProvider, clientProvider, settingsProvider);
  }

  public static UserSettings newInstance(ServerSelectionProvider serverSelectionProvider,
      Lazy<ErrorLogger> errorLogger, PreferenceStore preferenceStore) {
    return new UserSettings(serverSelectionProvider, errorLogger, preferenceStore);
  }
}
