package features.absence.planned.data;

import d5.e_2;
import d9.a_2;

import features.absence.common.data.AbsenceDataSource2;

/**
 * Builds a PlannedAbsenceDataSourceImpl over the shared AbsenceDataSource2. A new instance is
 * built on every get(), with no i_2.e step.
 */
public final class HolidayDataSourceFactory implements
    e_2<PlannedAbsenceDataSourceImpl> {

  private final a_2<AbsenceDataSource2> provider;

  public HolidayDataSourceFactory(a_2<AbsenceDataSource2> provider) {
    this.provider = provider;
  }

  public static HolidayDataSourceFactory create(a_2<AbsenceDataSource2> provider) {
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
