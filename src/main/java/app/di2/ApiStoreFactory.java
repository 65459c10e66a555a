/*
 * Supplies a StoreApi by taking a Retrofit from its provider and passing it to
 * ApiServiceModule.provideStoreApi. The static provideApiStore does the same work when both
 * arguments are already at hand.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import store.StoreApi;

public final class ApiStoreFactory implements Factory<StoreApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> provider;

    public ApiStoreFactory(ApiServiceModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApiStoreFactory create(ApiServiceModule module, Provider<Retrofit> provider) {
        return new ApiStoreFactory(module, provider);
    }

    public static StoreApi provideApiStore(ApiServiceModule module, Retrofit retrofit) {
        // A null result from the module becomes a NullPointerException here, so no dependent
        // receives a null StoreApi.
        return Preconditions.checkNotNull(module.provideStoreApi(retrofit));
    }

    @Override
    public StoreApi get() {
        return provideApiStore(this.module, this.provider.get());
    }
}
