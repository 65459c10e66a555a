package features.absence.planned.data;

import d5.e_2;
import d9.a_2;

import features.absence.common.data.AbsenceDataSource2;

/**
 * Repository built from HolidayApi and AbsenceDataSource2. Both providers are queried on every
 * get(), so each call gets whatever instances they return.
 */
public final class HolidayRepositoryImplFactory implements
    e_2<HolidayRepositoryImpl> {

  private final a_2<HolidayApi> remoteProvider;

  private final a_2<AbsenceDataSource2> localProvider;

  public HolidayRepositoryImplFactory(a_2<HolidayApi> remoteProvider,
      a_2<AbsenceDataSource2> localProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
  }

  public static HolidayRepositoryImplFactory create(
      a_2<HolidayApi> remoteProvider, a_2<AbsenceDataSource2> localProvider) {
    return new HolidayRepositoryImplFactory(remoteProvider, localProvider);
  }

  public static HolidayRepositoryImpl provideRepository(HolidayApi api,
      AbsenceDataSource2 dataSource) {
    return new HolidayRepositoryImpl(api, dataSource);
  }

  @Override
  public HolidayRepositoryImpl get() {
    // Order matters: the api comes first and the data source second, matching the
    // HolidayRepositoryImpl constructor.
    return provideRepository(remoteProvider.get(), localProvider.get());
  }
}
