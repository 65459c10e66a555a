/*
 * Supplies a Retrofit to the dependency graph by taking an OkHttpClient from its provider and
 * passing it to NetworkModule.provideFrontDoorApi. The static create builds the factory, and
 * provideAltClientRetrofit runs the same binding without one; get() chains them.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AltClientRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> provider;

    public AltClientRetrofitFactory(NetworkModule module, Provider<OkHttpClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AltClientRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> provider) {
        return new AltClientRetrofitFactory(module, provider);
    }

    public static Retrofit provideAltClientRetrofit(NetworkModule instance, OkHttpClient httpClientWithAuth) {
        // checkNotNull throws a NullPointerException if the module returns null, so the failure
        // shows up here instead of later in a dependent.
        return Preconditions.checkNotNull(instance.provideFrontDoorApi(httpClientWithAuth));
    }

    @Override
    public Retrofit get() {
        return provideAltClientRetrofit(this.module, this.provider.get());
    }
}
