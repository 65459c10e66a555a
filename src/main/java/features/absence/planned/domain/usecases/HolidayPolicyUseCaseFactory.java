package features.absence.planned.domain.usecases;

import absence.AbsenceTypeRepository;

import d5.e_2;
import d9.a_2;

/**
 * Builds an AbsenceTypesUseCaseImpl from the AbsenceTypeRepository interface. The concrete
 * repository is whatever the provider supplies, queried on every get().
 */
public final class HolidayPolicyUseCaseFactory implements
    e_2<AbsenceTypesUseCaseImpl> {

  private final a_2<AbsenceTypeRepository> provider;

  public HolidayPolicyUseCaseFactory(a_2<AbsenceTypeRepository> provider) {
    this.provider = provider;
  }

  public static HolidayPolicyUseCaseFactory create(
      a_2<AbsenceTypeRepository> provider) {
    return new HolidayPolicyUseCaseFactory(provider);
  }

  public static AbsenceTypesUseCaseImpl providePolicyUseCase(
      AbsenceTypeRepository repository) {
    return new AbsenceTypesUseCaseImpl(repository);
  }

  @Override
  public AbsenceTypesUseCaseImpl get() {
    return providePolicyUseCase(provider.get());
  }
}
