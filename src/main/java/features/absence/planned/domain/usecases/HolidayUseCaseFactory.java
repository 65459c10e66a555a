package features.absence.planned.domain.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

import features.absence.planned.data.ConflictDataSource;

/**
 * Builds a PlannedAbsenceRepositoryImpl from a ConflictDataSource, whatever the class name
 * suggests. A new instance is built on every get().
 */
public final class HolidayUseCaseFactory implements
    Factory<PlannedAbsenceRepositoryImpl> {

  private final Provider<ConflictDataSource> provider;

  public HolidayUseCaseFactory(Provider<ConflictDataSource> provider) {
    this.provider = provider;
  }

  public static HolidayUseCaseFactory create(
      Provider<ConflictDataSource> provider) {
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
