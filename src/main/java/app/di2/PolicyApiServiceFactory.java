/*
 * Supplies a SicknessApi to the Dagger graph by handing a Retrofit from its provider to
 * ApiServiceModule.provideSicknessApi.
 */
package app.di2;

import app.absence.data.SicknessApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PolicyApiServiceFactory implements Factory<SicknessApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public PolicyApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public SicknessApi get() {
    // Each get() fetches Retrofit afresh and repeats the module call; no result is cached in this
    // class.
    return providePolicyApiService(module, retrofit.get());
  }

  public static PolicyApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new PolicyApiServiceFactory(module, retrofit);
  }

  public static SicknessApi providePolicyApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException when provideSicknessApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSicknessApi(retrofit));
  }
}
