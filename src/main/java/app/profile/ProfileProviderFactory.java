/*
 * Supplies a CachedItemStore<Profile> by asking ProfileModule to build one from a ProfileCache.
 * get obtains the cache from mapperProvider and delegates to provideProfile. provideProfile calls
 * module.provideProfileCache and passes the result through checkNotNullFromProvides, so a null
 * from the module fails here with a NullPointerException instead of later at a consumer.
 */
package app.profile;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import features.profile.domain.models.Profile;

public final class ProfileProviderFactory implements Factory<CachedItemStore<Profile>> {
  private final ProfileModule module;

  private final Provider<ProfileCache> mapperProvider;

  public ProfileProviderFactory(ProfileModule module, Provider<ProfileCache> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static ProfileProviderFactory create(
      ProfileModule module, Provider<ProfileCache> mapperProvider) {
    return new ProfileProviderFactory(module, mapperProvider);
  }

  public static CachedItemStore<Profile> provideProfile(ProfileModule module, ProfileCache mapper) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileCache(mapper));
  }

  @Override
  public CachedItemStore<Profile> get() {
    return provideProfile(module, mapperProvider.get());
  }
}
