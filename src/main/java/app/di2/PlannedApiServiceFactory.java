/*
 * Supplies an EmployeeApi binding by passing the provider's Retrofit and the module to the static
 * provideApi.
 */
package app.di2;

import app.staff.EmployeeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PlannedApiServiceFactory implements Factory<EmployeeApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public PlannedApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public EmployeeApi get() {
        // Each call re-queries the Retrofit provider and asks the module again, as nothing is
        // cached.
        return provideApi(module, retrofitProvider.get());
    }

    public static PlannedApiServiceFactory create(ApiServiceModule module,
            Provider<Retrofit> retrofitProvider) {
        return new PlannedApiServiceFactory(module, retrofitProvider);
    }

    public static EmployeeApi provideApi(ApiServiceModule module, Retrofit retroFit) {
        // checkNotNull throws NullPointerException if provideEmployeeApi returns null.
        return Preconditions.checkNotNull(module.provideEmployeeApi(retroFit));
    }
}
