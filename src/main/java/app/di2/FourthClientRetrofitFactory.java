/*
 * Supplies a Retrofit by taking an OkHttpClient from its provider and passing it to
 * NetworkModule.provideDefaultApi. The static provideFourthClientRetrofit runs the binding
 * directly for callers holding both arguments.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class FourthClientRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> provider;

    public FourthClientRetrofitFactory(NetworkModule module, Provider<OkHttpClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FourthClientRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> provider) {
        return new FourthClientRetrofitFactory(module, provider);
    }

    public static Retrofit provideFourthClientRetrofit(NetworkModule instance, OkHttpClient httpClientWithAuth) {
        return Preconditions.checkNotNull(instance.provideDefaultApi(httpClientWithAuth));
    }

    @Override
    public Retrofit get() {
        // Each call asks the provider for a client and builds a new result through the module;
        // nothing is cached here.
        return provideFourthClientRetrofit(this.module, this.provider.get());
    }
}
