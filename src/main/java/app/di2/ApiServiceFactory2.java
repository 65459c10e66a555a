/*
 * Supplies a LatenessApi by taking a Retrofit from its provider and passing it to
 * ApiServiceModule.provideLatenessApi. The static provideApiService does the same work for callers
 * that already hold both arguments.
 */
package app.di2;

import b6.LatenessApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory2 implements Factory<LatenessApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> provider;

    public ApiServiceFactory2(ApiServiceModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApiServiceFactory2 create(ApiServiceModule module, Provider<Retrofit> provider) {
        return new ApiServiceFactory2(module, provider);
    }

    public static LatenessApi provideApiService(ApiServiceModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(module.provideLatenessApi(retrofit));
    }

    @Override
    public LatenessApi get() {
        // Nothing is cached here: each call asks the provider for a Retrofit again and runs the
        // module method again.
        return provideApiService(this.module, this.provider.get());
    }
}
