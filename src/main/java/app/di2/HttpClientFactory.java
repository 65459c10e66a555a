/*
 * Builds the OkHttpClient binding: get resolves an OkHttpClient, two Interceptors and an
 * Authenticator from providers and hands them, in that order, to NetworkModule.provideOkHttpClient
 * through the static provideHttpClient.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import javax.inject.Provider;

public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    /**
     * Supplies an OkHttpClient that is itself an input to building the returned client.
     */
    private final Provider<OkHttpClient> firstProvider;

    /**
     * The second and third providers share type Interceptor, so only their position tells them apart.
     */
    private final Provider<Interceptor> secondProvider;

    private final Provider<Interceptor> thirdProvider;

    /**
     * Supplies the Authenticator passed as the last argument.
     */
    private final Provider<Authenticator> forthProvider;

    public HttpClientFactory(NetworkModule module, Provider<OkHttpClient> firstProvider,
            Provider<Interceptor> secondProvider, Provider<Interceptor> thirdProvider,
            Provider<Authenticator> forthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.forthProvider = forthProvider;
    }

    @Override
    public OkHttpClient get() {
        // Order matters: swapping the two Interceptor providers still compiles but hands each value to the
        // wrong parameter.
        return provideHttpClient(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), forthProvider.get());
    }

    /**
     * Static shorthand for the constructor; keep its parameter order identical, since the two
     * Interceptor providers can be swapped without a compile error.
     */
    public static HttpClientFactory create(NetworkModule module,
            Provider<OkHttpClient> firstProvider, Provider<Interceptor> secondProvider,
            Provider<Interceptor> thirdProvider, Provider<Authenticator> forthProvider) {
        return new HttpClientFactory(module, firstProvider, secondProvider, thirdProvider, forthProvider);
    }

    public static OkHttpClient provideHttpClient(NetworkModule module,
            OkHttpClient firstProvider, Interceptor secondProvider, Interceptor thirdProvider, Authenticator forthProvider) {
        // A null from provideOkHttpClient makes checkNotNull throw NullPointerException, and the
        // module is called anew on every get.
        return Preconditions.checkNotNull(module.provideOkHttpClient(firstProvider, secondProvider, thirdProvider, forthProvider));
    }
}
