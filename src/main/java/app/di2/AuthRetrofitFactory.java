/*
 * Supplies a Retrofit built by NetworkModule.provideTenantApi from two inputs, an OkHttpClient and
 * a ServerSelectionProvider, each taken from its own provider. The static provideAuthRetrofit
 * takes both values directly. get() fetches the client first and the server selection second, then
 * builds the result.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import app.serverselection.sources.ServerSelectionProvider;

public final class AuthRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> provider;
    /**
     * Second dependency; it is resolved on every get(), alongside the client, not once at
     * construction.
     */
    private final Provider<ServerSelectionProvider> serverSelectionProvider;

    public AuthRetrofitFactory(NetworkModule module, Provider<OkHttpClient> provider, Provider<ServerSelectionProvider> serverSelectionProvider) {
        this.module = module;
        this.provider = provider;
        this.serverSelectionProvider = serverSelectionProvider;
    }

    public static AuthRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> provider, Provider<ServerSelectionProvider> serverSelectionProvider) {
        return new AuthRetrofitFactory(module, provider, serverSelectionProvider);
    }

    public static Retrofit provideAuthRetrofit(NetworkModule instance, OkHttpClient authClient, ServerSelectionProvider serverSelectionProvider) {
        // The argument order matches the module method: client first, then server selection. A
        // null result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideTenantApi(authClient, serverSelectionProvider));
    }

    @Override
    public Retrofit get() {
        return provideAuthRetrofit(this.module, this.provider.get(), this.serverSelectionProvider.get());
    }
}
