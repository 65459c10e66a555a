package features.absence.common.data;

import d5.e_2;
import d9.a_2;

/**
 * Wraps the remote AbsenceDataSource2 in an AbsenceDataSource. No i_2.e step, since the value
 * comes from a constructor.
 */
public final class LeaveDataSourceFactory implements e_2<AbsenceDataSource> {

  private final a_2<AbsenceDataSource2> provider;

  public LeaveDataSourceFactory(a_2<AbsenceDataSource2> provider) {
    this.provider = provider;
  }

  public static LeaveDataSourceFactory create(a_2<AbsenceDataSource2> provider) {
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
