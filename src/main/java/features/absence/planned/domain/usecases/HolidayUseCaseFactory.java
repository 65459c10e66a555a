package features.absence.planned.domain.usecases;

import d5.e_2;
import d9.a_2;

import features.absence.planned.data.ConflictDataSource;

/**
 * Builds a PlannedAbsenceRepositoryImpl from a ConflictDataSource, whatever the class name
 * suggests. A new instance is built on every get().
 */
public final class HolidayUseCaseFactory implements
    e_2<PlannedAbsenceRepositoryImpl> {

  private final a_2<ConflictDataSource> provider;

  public HolidayUseCaseFactory(a_2<ConflictDataSource> provider) {
    this.provider = provider;
  }

  public static HolidayUseCaseFactory create(
      a_2<ConflictDataSource> provider) {
    return new HolidayUseCaseFactory(provider);
  }

  public static PlannedAbsenceRepositoryImpl provideUseCase(
      ConflictDataSource dataSource) {
    return new PlannedAbsenceRepositoryImpl(dataSource);
  }

  @Override
  public PlannedAbsenceRepositoryImpl get() {
    return provideUseCase(provider.get());
  }
}
