/*
 * Supplies a ProfileApi to the Dagger graph by passing a Retrofit from its provider to
 * ApiServiceModule.provideProfileApi.
 */
package app.di2;

import app.profile.ProfileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RotaApiServiceFactory2 implements Factory<ProfileApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public RotaApiServiceFactory2(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public ProfileApi get() {
    // Every get() resolves Retrofit anew and calls the module again; this factory keeps no result.
    return provideRotaApiService(module, retrofit.get());
  }

  public static RotaApiServiceFactory2 create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new RotaApiServiceFactory2(module, retrofit);
  }

  public static ProfileApi provideRotaApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if provideProfileApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(retrofit));
  }
}
