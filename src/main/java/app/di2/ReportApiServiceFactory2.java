/*
 * Supplies an ExperimentApi to the Dagger graph by passing a Retrofit from its provider to
 * ApiServiceModule.provideExperimentApi.
 */
package app.di2;

import app.featureflags.ExperimentApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ReportApiServiceFactory2 implements Factory<ExperimentApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public ReportApiServiceFactory2(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public ExperimentApi get() {
    // Retrofit is looked up on each call before the static method runs, and nothing is kept
    // between calls.
    return provideReportApiService(module, retrofit.get());
  }

  public static ExperimentApi provideReportApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null from provideExperimentApi becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentApi(retrofit));
  }

  public static ReportApiServiceFactory2 create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new ReportApiServiceFactory2(module, retrofit);
  }
}
