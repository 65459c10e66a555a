/*
 * Supplies a ToilService to the Dagger graph by passing a Retrofit from its provider into
 * ApiServiceModule.provideToilService.
 */
package app.di2;

import app.toil.repository.ToilService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class HolidayApiServiceFactory implements Factory<ToilService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public HolidayApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public ToilService get() {
    // Every get() reads the Retrofit provider again and calls the module again; this factory holds
    // no instance.
    return provideHolidayApiService(module, retrofit.get());
  }

  public static HolidayApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new HolidayApiServiceFactory(module, retrofit);
  }

  public static ToilService provideHolidayApiService(ApiServiceModule instance, Retrofit retrofit) {
    // A null result from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideToilService(retrofit));
  }
}
