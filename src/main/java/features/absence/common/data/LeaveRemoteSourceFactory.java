/*
 * Builds an AbsenceTypeRepositoryImpl around an AbsenceDataSource2 for the injection graph. get()
 * asks the provider for the data source each time and constructs a new repository. Nothing is
 * cached here, so any scoping comes from whatever wraps this factory.
 */
package features.absence.common.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveRemoteSourceFactory implements Factory<AbsenceTypeRepositoryImpl> {

  private final Provider<AbsenceDataSource2> provider;

  public LeaveRemoteSourceFactory(Provider<AbsenceDataSource2> provider) {
    this.provider = provider;
  }

  public static LeaveRemoteSourceFactory create(Provider<AbsenceDataSource2> provider) {
    return new LeaveRemoteSourceFactory(provider);
  }

  public static AbsenceTypeRepositoryImpl provideRemoteSource(
      AbsenceDataSource2 remoteDataSource) {
    // The constructor result is returned directly, with no Preconditions.checkNotNullFromProvides step.
    return new AbsenceTypeRepositoryImpl(remoteDataSource);
  }

  @Override
  public AbsenceTypeRepositoryImpl get() {
    return provideRemoteSource(provider.get());
  }
}
