package features.absence.common.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps the remote AbsenceDataSource2 in an AbsenceDataSource. No Preconditions.checkNotNullFromProvides step, since the value
 * comes from a constructor.
 */
public final class LeaveDataSourceFactory implements Factory<AbsenceDataSource> {

  private final Provider<AbsenceDataSource2> provider;

  public LeaveDataSourceFactory(Provider<AbsenceDataSource2> provider) {
    this.provider = provider;
  }

  public static LeaveDataSourceFactory create(Provider<AbsenceDataSource2> provider) {
    return new LeaveDataSourceFactory(provider);
  }

  public static AbsenceDataSource provideDataSource(AbsenceDataSource2 remoteDataSource) {
    // Each call constructs a new wrapper, and nothing here caches it.
    return new AbsenceDataSource(remoteDataSource);
  }

  @Override
  public AbsenceDataSource get() {
    return provideDataSource(provider.get());
  }
}
