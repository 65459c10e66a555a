/*
 * Builds a ProfileRepositoryImpl from a ProfileSource and a CachedItemStore<Profile>. get resolves
 * the store provider first and then the profile provider, and passes both to provideInstance,
 * which is a plain constructor call. Each get therefore yields a new repository. Whether the two
 * dependencies are shared between repositories depends only on the providers handed to the
 * constructor.
 */
package app.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import features.profile.domain.models.Profile;

public final class ProfileSessionFactory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileSource> storeProvider;

  private final Provider<CachedItemStore<Profile>> profileProvider;

  public ProfileSessionFactory(
      Provider<ProfileSource> storeProvider, Provider<CachedItemStore<Profile>> profileProvider) {
    this.storeProvider = storeProvider;
    this.profileProvider = profileProvider;
  }

  public static ProfileSessionFactory create(
      Provider<ProfileSource> storeProvider, Provider<CachedItemStore<Profile>> profileProvider) {
    return new ProfileSessionFactory(storeProvider, profileProvider);
  }

  public static ProfileRepositoryImpl provideInstance(ProfileSource store, CachedItemStore<Profile> profile) {
    return new ProfileRepositoryImpl(store, profile);
  }

  @Override
  public ProfileRepositoryImpl get() {
    return provideInstance(storeProvider.get(), profileProvider.get());
  }
}
