package app.di2;

import d5.e_2;
import d5.i_2;
import d9.a_2;
import retrofit2.Retrofit;
import app.profile.VaccinationApi;

/**
 * Factory that builds a VaccinationApi from the module and a Retrofit provider. Retrofit is
 * fetched again from its provider on every get() call.
 */
public final class ApiServiceFactory3 implements e_2<VaccinationApi> {

  private final ApiServiceModule module;

  private final a_2<Retrofit> provider;

  public ApiServiceFactory3(ApiServiceModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiServiceFactory3 create(ApiServiceModule module, a_2<Retrofit> provider) {
    return new ApiServiceFactory3(module, provider);
  }

  public static VaccinationApi provideApiService(ApiServiceModule instance, Retrofit retrofit) {
    // The module's result goes through i_2.e, like the other module-backed factories here.
    return i_2.e(instance.provideVaccinationApi(retrofit));
  }

  @Override
  public VaccinationApi get() {
    return provideApiService(module, provider.get());
  }
}
