/*
 * Supplies a PayslipApi to the Dagger graph by passing a Retrofit from its provider to
 * ApiServiceModule.providePayslipApi.
 */
package app.di2;

import app.profile.api.PayslipApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PayslipApiServiceFactory implements Factory<PayslipApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public PayslipApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public PayslipApi get() {
    // Retrofit is resolved on every call and the module method runs again; this factory stores
    // nothing between calls.
    return providePayslipApiService(module, retrofit.get());
  }

  public static PayslipApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new PayslipApiServiceFactory(module, retrofit);
  }

  public static PayslipApi providePayslipApiService(ApiServiceModule instance, Retrofit retrofit) {
    // A null returned by providePayslipApi becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePayslipApi(retrofit));
  }
}
