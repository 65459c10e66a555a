/*
 * Supplies a Retrofit by taking an OkHttpClient from its provider and passing it to
 * NetworkModule.provideBrightLabsApi. The static provideRetrofit does the same work without a
 * factory instance.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class OkHttpRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> provider;

    public OkHttpRetrofitFactory(NetworkModule module, Provider<OkHttpClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient httpClientWithAuth) {
        // Despite the generic method name, the module method called is provideBrightLabsApi. A
        // null result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideBrightLabsApi(httpClientWithAuth));
    }

    public static OkHttpRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> provider) {
        return new OkHttpRetrofitFactory(module, provider);
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(this.module, this.provider.get());
    }
}
