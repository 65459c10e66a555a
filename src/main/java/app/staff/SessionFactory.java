/*
 * Builds EmployeeRepositoryImpl objects for Dagger from an EmployeeApi provider and a
 * Cache.CacheFactory provider. Each get() call fetches one value from both providers and passes
 * them to newInstance, which calls the constructor, so every call yields a new repository.
 */
package app.staff;

import app.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<EmployeeRepositoryImpl> {

    private final Provider<EmployeeApi> sessionStoreProvider;
    private final Provider<Cache.CacheFactory> configProvider;

    public SessionFactory(Provider<EmployeeApi> sessionStoreProvider,
                          Provider<Cache.CacheFactory> configProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.configProvider = configProvider;
    }

    public static SessionFactory create(Provider<EmployeeApi> sessionStoreProvider,
                                         Provider<Cache.CacheFactory> configProvider) {
        return new SessionFactory(sessionStoreProvider, configProvider);
    }

    /**
     * Usable without providers when both dependencies are already at hand; the values go to the
     * constructor unchanged.
     */
    public static EmployeeRepositoryImpl newInstance(EmployeeApi store, Cache.CacheFactory config) {
        return new EmployeeRepositoryImpl(store, config);
    }

    @Override
    public EmployeeRepositoryImpl get() {
        return newInstance(sessionStoreProvider.get(), configProvider.get());
    }
}
