/*
 * Supplies a StatusApi binding by handing the provider's Retrofit and the module to the static
 * provideApi.
 */
package app.di2;

import app.staff.StatusApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactoryThree implements Factory<StatusApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactoryThree(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public StatusApi get() {
        // Each call re-reads the Retrofit provider and asks the module again, since no instance is
        // kept.
        return provideApi(module, retrofitProvider.get());
    }

    public static ApiServiceFactoryThree create(ApiServiceModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactoryThree(module, retrofitProvider);
    }

    public static StatusApi provideApi(ApiServiceModule module, Retrofit retroFit) {
        // A null from provideStatusApi makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(module.provideStatusApi(retroFit));
    }
}
