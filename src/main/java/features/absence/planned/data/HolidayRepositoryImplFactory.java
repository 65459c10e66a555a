/*
 * Builds a HolidayRepositoryImpl from a HolidayApi and an AbsenceDataSource2 for the injection
 * graph. get() resolves both providers and constructs a new repository on each call, with no
 * caching and no null check.
 */
package features.absence.planned.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import features.absence.common.data.AbsenceDataSource2;

public final class HolidayRepositoryImplFactory implements
    Factory<HolidayRepositoryImpl> {

  private final Provider<HolidayApi> remoteProvider;

  private final Provider<AbsenceDataSource2> localProvider;

  public HolidayRepositoryImplFactory(Provider<HolidayApi> remoteProvider,
      Provider<AbsenceDataSource2> localProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
  }

  public static HolidayRepositoryImplFactory create(
      Provider<HolidayApi> remoteProvider, Provider<AbsenceDataSource2> localProvider) {
    return new HolidayRepositoryImplFactory(remoteProvider, localProvider);
  }

  public static HolidayRepositoryImpl provideRepository(HolidayApi api,
      AbsenceDataSource2 dataSource) {
    return new HolidayRepositoryImpl(api, dataSource);
  }

  @Override
  public HolidayRepositoryImpl get() {
    // Java evaluates arguments left to right, so the HolidayApi provider is asked before the
    // AbsenceDataSource2 provider.
    return provideRepository(remoteProvider.get(), localProvider.get());
  }
}
