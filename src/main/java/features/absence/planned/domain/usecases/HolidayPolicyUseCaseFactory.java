/*
 * Builds an AbsenceTypesUseCaseImpl over an AbsenceTypeRepository. get() asks the provider for the
 * repository on each call and returns a new use case.
 */
package features.absence.planned.domain.usecases;

import absence.repository.AbsenceTypeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HolidayPolicyUseCaseFactory implements
    Factory<AbsenceTypesUseCaseImpl> {

  private final Provider<AbsenceTypeRepository> provider;

  public HolidayPolicyUseCaseFactory(Provider<AbsenceTypeRepository> provider) {
    this.provider = provider;
  }

  public static HolidayPolicyUseCaseFactory create(
      Provider<AbsenceTypeRepository> provider) {
    return new HolidayPolicyUseCaseFactory(provider);
  }

  public static AbsenceTypesUseCaseImpl providePolicyUseCase(
      AbsenceTypeRepository repository) {
    // The constructor result is returned as is, with no Preconditions.checkNotNullFromProvides
    // step.
    return new AbsenceTypesUseCaseImpl(repository);
  }

  @Override
  public AbsenceTypesUseCaseImpl get() {
    return providePolicyUseCase(provider.get());
  }
}
