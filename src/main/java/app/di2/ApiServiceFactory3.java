/*
 * Supplies a VaccinationApi to the injection graph from the shared ApiServiceModule and a
 * Retrofit. get() asks the provider for the Retrofit on each call and passes it to the static
 * provideApiService method. Generated code can also call that method directly with its own
 * arguments.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.profile.VaccinationApi;

public final class ApiServiceFactory3 implements Factory<VaccinationApi> {

  private final ApiServiceModule module;

  private final Provider<Retrofit> provider;

  public ApiServiceFactory3(ApiServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiServiceFactory3 create(ApiServiceModule module, Provider<Retrofit> provider) {
    return new ApiServiceFactory3(module, provider);
  }

  /**
   * If provideVaccinationApi returns null, a NullPointerException is thrown here.
   */
  public static VaccinationApi provideApiService(ApiServiceModule instance, Retrofit retrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides, like the other module-backed factories here.
    return Preconditions.checkNotNullFromProvides(instance.provideVaccinationApi(retrofit));
  }

  @Override
  public VaccinationApi get() {
    return provideApiService(module, provider.get());
  }
}
