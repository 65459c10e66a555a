/*
 * Supplies a PushApi to the Dagger graph by passing a Retrofit from its provider to
 * ApiServiceModule.providePushApi.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import push.registration.PushApi;
import retrofit2.Retrofit;

public final class LeaveApiServiceFactory2 implements Factory<PushApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public LeaveApiServiceFactory2(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public PushApi get() {
    // Retrofit is fetched and the module invoked afresh on each call; no result is kept in this
    // factory.
    return provideLeaveApiService(module, retrofit.get());
  }

  public static LeaveApiServiceFactory2 create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new LeaveApiServiceFactory2(module, retrofit);
  }

  public static PushApi provideLeaveApiService(ApiServiceModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if providePushApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushApi(retrofit));
  }
}
