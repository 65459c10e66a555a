/*
 * Exposes a ProfileSource by handing a ProfileSourceImpl to ProfileModule.provideLocalSource. get
 * fetches the impl from argsProvider. provideSettingsRepository wraps the module's result in
 * checkNotNullFromProvides, so a null return fails at once with a NullPointerException. The
 * resulting ProfileSource is one of the two inputs ProfileSessionFactory needs.
 */
package app.profile;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsProviderFactory implements Factory<ProfileSource> {
  private final ProfileModule module;

  private final Provider<ProfileSource.ProfileSourceImpl> argsProvider;

  public SettingsProviderFactory(
      ProfileModule module, Provider<ProfileSource.ProfileSourceImpl> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static SettingsProviderFactory create(
      ProfileModule module, Provider<ProfileSource.ProfileSourceImpl> argsProvider) {
    return new SettingsProviderFactory(module, argsProvider);
  }

  public static ProfileSource provideSettingsRepository(ProfileModule module, ProfileSource.ProfileSourceImpl source) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalSource(source));
  }

  @Override
  public ProfileSource get() {
    return provideSettingsRepository(module, argsProvider.get());
  }
}
