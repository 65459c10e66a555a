/*
 * Supplies a RotaApi to the Dagger graph by passing a Retrofit from its provider to
 * ApiServiceModule.provideRotaApi.
 */
package app.di2;

import data.RotaApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ShiftTemplateApiServiceFactory implements Factory<RotaApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public ShiftTemplateApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public RotaApi get() {
    // Each get() resolves Retrofit again and repeats the module call, so this factory keeps
    // nothing between calls.
    return provideShiftTemplateApiService(module, retrofit.get());
  }

  public static ShiftTemplateApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new ShiftTemplateApiServiceFactory(module, retrofit);
  }

  public static RotaApi provideShiftTemplateApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null from provideRotaApi becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRotaApi(retrofit));
  }
}
