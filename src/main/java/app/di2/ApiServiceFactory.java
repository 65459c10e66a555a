/*
 * Supplies a CountryApi binding: get fetches the Retrofit from its provider and passes it, with
 * the module, to provideCountryApi.
 */
package app.di2;

import app.profile.CountryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<CountryApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CountryApi provideCountryApi(ApiServiceModule module, Retrofit retroFit) {
        // checkNotNull throws NullPointerException if the module returns null for the CountryApi.
        return Preconditions.checkNotNull(module.provideCountryApi(retroFit));
    }

    public static ApiServiceFactory create(ApiServiceModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    @Override
    public CountryApi get() {
        // Re-queries the Retrofit provider on each call and caches nothing, so the module is asked
        // every time.
        return provideCountryApi(module, retrofitProvider.get());
    }
}
