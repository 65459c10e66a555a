/*
 * Builds a ProfileRepositoryImpl2 from three API objects. The providers named repository,
 * dataSource and mapper carry a ProfileApi, a CountryApi and a LocationApi respectively. get
 * resolves them in that order, and provideInstance forwards them by position to the constructor,
 * so the argument order must keep matching the constructor's parameter order.
 */
package app.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUseCaseFactory implements Factory<ProfileRepositoryImpl2> {
  private final Provider<ProfileApi> repositoryProvider;

  private final Provider<CountryApi> dataSourceProvider;

  private final Provider<LocationApi> mapperProvider;

  public ProfileUseCaseFactory(
      Provider<ProfileApi> repositoryProvider,
      Provider<CountryApi> dataSourceProvider,
      Provider<LocationApi> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ProfileUseCaseFactory create(
      Provider<ProfileApi> repository,
      Provider<CountryApi> dataSource,
      Provider<LocationApi> mapper) {
    return new ProfileUseCaseFactory(repository, dataSource, mapper);
  }

  public static ProfileRepositoryImpl2 provideInstance(
      ProfileApi repository, CountryApi dataSource, LocationApi mapper) {
    return new ProfileRepositoryImpl2(repository, dataSource, mapper);
  }

  @Override
  public ProfileRepositoryImpl2 get() {
    // Each call resolves all three providers afresh and constructs a new repository; nothing is
    // memoized in this factory.
    return provideInstance(repositoryProvider.get(), dataSourceProvider.get(), mapperProvider.get());
  }
}
