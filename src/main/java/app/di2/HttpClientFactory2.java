/*
 * Supplies an OkHttpClient by taking a HostReplacementInterceptor from its provider and passing it
 * to NetworkModule.provideHttpClientWithAuth. The static provideHttpClient does the same work for
 * callers holding both values.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import network.interceptors.HostReplacementInterceptor;
import okhttp3.OkHttpClient;

public final class HttpClientFactory2 implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<HostReplacementInterceptor> provider;

    public HttpClientFactory2(NetworkModule networkModule, Provider<HostReplacementInterceptor> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static HttpClientFactory2 create(NetworkModule networkModule, Provider<HostReplacementInterceptor> provider) {
        return new HttpClientFactory2(networkModule, provider);
    }

    /**
     * The interceptor is forwarded unchanged; how it is attached to the client is decided inside
     * the module. A null result throws a NullPointerException.
     */
    public static OkHttpClient provideHttpClient(NetworkModule instance, HostReplacementInterceptor hostReplacementInterceptor) {
        return Preconditions.checkNotNull(instance.provideHttpClientWithAuth(hostReplacementInterceptor));
    }

    @Override
    public OkHttpClient get() {
        // The interceptor is resolved on every call, so each client gets whatever the provider
        // returns at that moment.
        return provideHttpClient(this.module, this.provider.get());
    }
}
