package features.absence.planned.domain.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

import features.absence.planned.data.ConflictDataSource;

/**
 * Builds a PlannedAbsenceListProviderImpl from a ConflictDataSource, whatever the class name
 * suggests. A new instance is built on every get().
 */
public final class HolidayUseCaseFactory implements
    Factory<PlannedAbsenceListProviderImpl> {

  private final Provider<ConflictDataSource> provider;

  public HolidayUseCaseFactory(Provider<ConflictDataSource> provider) {
    this.provider = provider;
  }

  public static HolidayUseCaseFactory create(
      Provider<ConflictDataSource> provider) {
    return new HolidayUseCaseFactory(provider);
  }

  public static PlannedAbsenceListProviderImpl provideUseCase(
      ConflictDataSource dataSource) {
    return new PlannedAbsenceListProviderImpl(dataSource);
  }

  @Override
  public PlannedAbsenceListProviderImpl get() {
    return provideUseCase(provider.get());
  }
}
