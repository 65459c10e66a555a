/*
 * Supplies a Retrofit by taking an OkHttpClient from its provider and passing it to
 * NetworkModule.provideMainApi. The static provideClientRetrofit does the same work without a
 * factory instance.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ClientRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> provider;

    public ClientRetrofitFactory(NetworkModule module, Provider<OkHttpClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ClientRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> provider) {
        return new ClientRetrofitFactory(module, provider);
    }

    public static Retrofit provideClientRetrofit(NetworkModule instance, OkHttpClient httpClientWithAuth) {
        // Only the module method differs from the sibling Retrofit factories. A null result throws
        // a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(instance.provideMainApi(httpClientWithAuth));
    }

    @Override
    public Retrofit get() {
        return provideClientRetrofit(this.module, this.provider.get());
    }
}
