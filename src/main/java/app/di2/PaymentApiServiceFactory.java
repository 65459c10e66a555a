/*
 * Supplies a PaymentApiService to the Dagger graph from ApiServiceModule.providePaymentApiService,
 * fed a Retrofit taken from the injected provider.
 */
package app.di2;

import app.absence.request.PaymentApiService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PaymentApiServiceFactory implements Factory<PaymentApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public PaymentApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public PaymentApiService get() {
    // Each get() resolves Retrofit again and delegates to the static method, which generated code
    // may also call directly.
    return providePaymentApiService(module, retrofit.get());
  }

  public static PaymentApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new PaymentApiServiceFactory(module, retrofit);
  }

  public static PaymentApiService providePaymentApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApiService(retrofit));
  }
}
