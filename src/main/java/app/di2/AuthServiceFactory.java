/*
 * Supplies an OvertimeApi to the Dagger graph by handing a Retrofit from its provider to
 * ApiServiceModule.provideOvertimeApi.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import overtime.settings.repository.OvertimeApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthServiceFactory implements Factory<OvertimeApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public AuthServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public OvertimeApi get() {
    // Each call resolves Retrofit anew and repeats the module call; this class keeps no result
    // between calls.
    return provideAuthService(module, retrofit.get());
  }

  public static AuthServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new AuthServiceFactory(module, retrofit);
  }

  public static OvertimeApi provideAuthService(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null from the module method ends in a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOvertimeApi(retrofit));
  }
}
