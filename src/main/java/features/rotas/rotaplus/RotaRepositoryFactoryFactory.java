package features.rotas.rotaplus;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.cache.Cache;

import data.RotaApi;

/**
 * Factory that builds a new RotaRepositoryImpl on every get, from a RotaApi provider and a
 * cache factory provider.
 */
public final class RotaRepositoryFactoryFactory implements Factory<RotaRepository.RotaRepositoryImpl> {
    private final Provider<RotaApi> helperProvider;

    /**
     * Supplies the cache factory handed to each built repository factory.
     */
    private final Provider<Cache.CacheFactory> factoryProvider;

    public RotaRepositoryFactoryFactory(Provider<RotaApi> helperProvider,
            Provider<Cache.CacheFactory> factoryProvider) {
        this.helperProvider = helperProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Static creation entry point; the argument order is API provider first, then cache factory
     * provider.
     */
    public static RotaRepositoryFactoryFactory create(Provider<RotaApi> helperProvider,
            Provider<Cache.CacheFactory> factoryProvider) {
        return new RotaRepositoryFactoryFactory(helperProvider, factoryProvider);
    }

    /**
     * Builds the repository directly from already resolved dependencies.
     */
    public static RotaRepository.RotaRepositoryImpl newInstance(RotaApi helper,
            Cache.CacheFactory factory) {
        return new RotaRepository.RotaRepositoryImpl(helper, factory);
    }

    @Override
    public RotaRepository.RotaRepositoryImpl get() {
        // Both providers are called on every get, so each result may hold different instances if
        // the providers are not scoped.
        return newInstance(helperProvider.get(), factoryProvider.get());
    }
}
