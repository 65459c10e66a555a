/*
 * Supplies an AbsenceDataSource2 to the Dagger graph by passing a Retrofit, fetched from its
 * provider on each request, to ApiServiceModule.provideAbsenceCommonApi.
 */
package app.di2;

import features.absence.common.data.AbsenceDataSource2;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AbsenceCommonDataServiceFactory implements Factory<AbsenceDataSource2> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public AbsenceCommonDataServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public AbsenceDataSource2 get() {
    // The Retrofit is looked up and the module called again on every get(); nothing is cached in
    // this factory.
    return provideAbsenceCommonDataService(module, retrofit.get());
  }

  public static AbsenceCommonDataServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new AbsenceCommonDataServiceFactory(module, retrofit);
  }

  public static AbsenceDataSource2 provideAbsenceCommonDataService(ApiServiceModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, so a null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAbsenceCommonApi(retrofit));
  }
}
