package app.di2;

import app.beacon.BeaconApi;
import d5.e_2;
import d5.i_2;
import d9.a_2;
import retrofit2.Retrofit;

/**
 * Factory that builds a BeaconApi from the module and a Retrofit provider. Each get() asks the
 * provider again, so scoping depends on the provider.
 */
public final class ApiClientFactory implements e_2<BeaconApi> {

  private final ApiServiceModule module;

  private final a_2<Retrofit> provider;

  public ApiClientFactory(ApiServiceModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BeaconApi provideApiClient(ApiServiceModule instance, Retrofit retrofit) {
    // The module's result is passed through i_2.e before being returned.
    return i_2.e(instance.provideBeaconApi(retrofit));
  }

  public static ApiClientFactory create(ApiServiceModule module, a_2<Retrofit> provider) {
    return new ApiClientFactory(module, provider);
  }

  @Override
  public BeaconApi get() {
    return provideApiClient(module, provider.get());
  }
}
