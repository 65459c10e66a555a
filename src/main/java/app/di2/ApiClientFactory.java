/*
 * Supplies a BeaconApi to the injection graph by handing a Retrofit instance to the module's
 * provideBeaconApi method. The static method does the work, and get() only resolves its two
 * inputs.
 */
package app.di2;

import app.beacon.BeaconApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiClientFactory implements Factory<BeaconApi> {

  private final ApiServiceModule module;

  private final Provider<Retrofit> provider;

  public ApiClientFactory(ApiServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException instead of
   * passing null on to the graph.
   */
  public static BeaconApi provideApiClient(ApiServiceModule instance, Retrofit retrofit) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBeaconApi(retrofit));
  }

  public static ApiClientFactory create(ApiServiceModule module, Provider<Retrofit> provider) {
    return new ApiClientFactory(module, provider);
  }

  @Override
  public BeaconApi get() {
    // The provider is asked for a Retrofit on every call, and nothing here keeps the result.
    return provideApiClient(module, provider.get());
  }
}
