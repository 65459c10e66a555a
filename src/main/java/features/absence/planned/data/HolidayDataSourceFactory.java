package features.absence.planned.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import features.absence.common.data.AbsenceDataSource2;

/**
 * Builds a PlannedAbsenceDataSourceImpl over the shared AbsenceDataSource2. A new instance is
 * built on every get(), with no Preconditions.checkNotNullFromProvides step.
 */
public final class HolidayDataSourceFactory implements
    Factory<PlannedAbsenceDataSourceImpl> {

  private final Provider<AbsenceDataSource2> provider;

  public HolidayDataSourceFactory(Provider<AbsenceDataSource2> provider) {
    this.provider = provider;
  }

  public static HolidayDataSourceFactory create(Provider<AbsenceDataSource2> provider) {
    return new HolidayDataSourceFactory(provider);
  }

  public static PlannedAbsenceDataSourceImpl provideDataSource(
      AbsenceDataSource2 dataSource) {
    return new PlannedAbsenceDataSourceImpl(dataSource);
  }

  @Override
  public PlannedAbsenceDataSourceImpl get() {
    return provideDataSource(provider.get());
  }
}
