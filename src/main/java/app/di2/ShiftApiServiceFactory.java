/*
 * Supplies a ShiftApiService to the Dagger graph by handing a Retrofit from its provider to
 * ApiServiceModule.provideShiftApiService.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.page.ShiftApiService;

public final class ShiftApiServiceFactory implements Factory<ShiftApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public ShiftApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public ShiftApiService get() {
    // Retrofit is fetched afresh on each call and the module method repeated; this factory stores
    // no result.
    return provideShiftApiService(module, retrofit.get());
  }

  public static ShiftApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new ShiftApiServiceFactory(module, retrofit);
  }

  public static ShiftApiService provideShiftApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null returned by provideShiftApiService becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideShiftApiService(retrofit));
  }
}
