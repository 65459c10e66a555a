package features.rotas.rotaplus;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.cache.Cache;

import data.RotaApi;

/**
 * Factory that builds a new RotaRepositoryFactory on every get, from a RotaApi provider and a
 * cache factory provider.
 */
public final class RotaRepositoryFactoryFactory implements Factory<RotaRepository.RotaRepositoryFactory> {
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
     * Builds the repository factory directly from already resolved dependencies.
     */
    public static RotaRepository.RotaRepositoryFactory newInstance(RotaApi helper,
            Cache.CacheFactory factory) {
        return new RotaRepository.RotaRepositoryFactory(helper, factory);
    }

    @Override
    public RotaRepository.RotaRepositoryFactory get() {
        // Both providers are called on every get, so each result may hold different instances if
        // the providers are not scoped.
        return newInstance(helperProvider.get(), factoryProvider.get());
    }
}
