/*
 * Supplies a Retrofit by taking an OkHttpClient from its provider and passing it to
 * NetworkModule.provideMotdApi. The static provideFifthClientRetrofit does the same work without
 * an instance.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class FifthClientRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> provider;

    public FifthClientRetrofitFactory(NetworkModule module, Provider<OkHttpClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FifthClientRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> provider) {
        return new FifthClientRetrofitFactory(module, provider);
    }

    public static Retrofit provideFifthClientRetrofit(NetworkModule instance, OkHttpClient httpClientWithAuth) {
        // The client parameter is whatever the provider supplies; this method only forwards it. A
        // null result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideMotdApi(httpClientWithAuth));
    }

    @Override
    public Retrofit get() {
        return provideFifthClientRetrofit(this.module, this.provider.get());
    }
}
