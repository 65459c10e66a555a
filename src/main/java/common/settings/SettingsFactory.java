/*
 * Builds AccessTokenStore objects from a PreferenceStore. get pulls one store from the wrapped
 * provider on each call and hands it to newInstance, so each call returns a new AccessTokenStore.
 */
package common.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<AccessTokenStore> {
  private final Provider<PreferenceStore> settingsProvider;

  public SettingsFactory(Provider<PreferenceStore> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AccessTokenStore get() {
    return newInstance(settingsProvider.get());
  }

  public static SettingsFactory create(Provider<PreferenceStore> settingsProvider) {
    return new SettingsFactory(settingsProvider);
  }

  /**
   * Builds the store directly for callers that already have a PreferenceStore.
   */
  public static AccessTokenStore newInstance(PreferenceStore preferenceStore) {
    return new AccessTokenStore(preferenceStore);
  }
}
