package features.absence.common.data;

import d5.e_2;
import d9.a_2;

/**
 * Builds an AbsenceTypeRepositoryImpl over AbsenceDataSource2, whatever the class name suggests. A
 * new instance is built on every get().
 */
public final class LeaveRemoteSourceFactory implements e_2<AbsenceTypeRepositoryImpl> {

  private final a_2<AbsenceDataSource2> provider;

  public LeaveRemoteSourceFactory(a_2<AbsenceDataSource2> provider) {
    this.provider = provider;
  }

  public static LeaveRemoteSourceFactory create(a_2<AbsenceDataSource2> provider) {
    return new LeaveRemoteSourceFactory(provider);
  }

  public static AbsenceTypeRepositoryImpl provideRemoteSource(
      AbsenceDataSource2 remoteDataSource) {
    // The constructor result is returned directly, with no i_2.e step.
    return new AbsenceTypeRepositoryImpl(remoteDataSource);
  }

  @Override
  public AbsenceTypeRepositoryImpl get() {
    return provideRemoteSource(provider.get());
  }
}
