/*
 * Builds the concrete ProfileSource.ProfileSourceImpl from AppPreferences and a ProfileApi. get
 * resolves both providers and passes them to provideArgs, a direct constructor call. The impl it
 * yields is the input that SettingsProviderFactory hands to ProfileModule.provideLocalSource,
 * which exposes it under the ProfileSource type.
 */
package app.profile;

import common.settings.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsArgsFactory implements Factory<ProfileSource.ProfileSourceImpl> {
  private final Provider<AppPreferences> settingsProvider;

  private final Provider<ProfileApi> sessionProvider;

  public SettingsArgsFactory(
      Provider<AppPreferences> settingsProvider, Provider<ProfileApi> sessionProvider) {
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SettingsArgsFactory create(
      Provider<AppPreferences> settingsProvider, Provider<ProfileApi> sessionProvider) {
    return new SettingsArgsFactory(settingsProvider, sessionProvider);
  }

  public static ProfileSource.ProfileSourceImpl provideArgs(AppPreferences settings, ProfileApi session) {
    return new ProfileSource.ProfileSourceImpl(settings, session);
  }

  @Override
  public ProfileSource.ProfileSourceImpl get() {
    return provideArgs(settingsProvider.get(), sessionProvider.get());
  }
}
