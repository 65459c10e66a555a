/*
 * Supplies a LeaveApi by taking a Retrofit from its provider and passing it to
 * ApiServiceModule.provideLeaveApi. The static provideLeaveApiService does the same work when both
 * arguments are already resolved.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import leave.LeaveApi;
import retrofit2.Retrofit;

public final class LeaveApiServiceFactory implements Factory<LeaveApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> provider;

    public LeaveApiServiceFactory(ApiServiceModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LeaveApiServiceFactory create(ApiServiceModule module, Provider<Retrofit> provider) {
        return new LeaveApiServiceFactory(module, provider);
    }

    public static LeaveApi provideLeaveApiService(ApiServiceModule module, Retrofit retrofit) {
        // checkNotNull throws a NullPointerException if the module returns null, so no dependent
        // gets a null LeaveApi.
        return Preconditions.checkNotNull(module.provideLeaveApi(retrofit));
    }

    @Override
    public LeaveApi get() {
        return provideLeaveApiService(this.module, this.provider.get());
    }
}
