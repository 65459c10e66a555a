/*
 * Supplies a BannerRepository by taking a Retrofit from its provider and passing it to
 * ApiServiceModule.provideBannerRepository. The static provideRotaApiService does the same work
 * for callers holding both arguments.
 */
package app.di2;

import b6.BannerRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RotaApiServiceFactory implements Factory<BannerRepository> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> provider;

    public RotaApiServiceFactory(ApiServiceModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RotaApiServiceFactory create(ApiServiceModule module, Provider<Retrofit> provider) {
        return new RotaApiServiceFactory(module, provider);
    }

    public static BannerRepository provideRotaApiService(ApiServiceModule module, Retrofit retrofit) {
        // The value is the module's BannerRepository, whatever the method name says. A null result
        // throws a NullPointerException.
        return Preconditions.checkNotNull(module.provideBannerRepository(retrofit));
    }

    @Override
    public BannerRepository get() {
        return provideRotaApiService(this.module, this.provider.get());
    }
}
