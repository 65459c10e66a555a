package app.staff;

import app.cache.Cache;

import d5.e_2;

import d9.a_2;

public final class SessionFactory implements e_2<EmployeeRepositoryImpl> {

    private final a_2<EmployeeApi> sessionStoreProvider;
    private final a_2<Cache.CacheFactory> configProvider;

    public SessionFactory(a_2<EmployeeApi> sessionStoreProvider,
                          a_2<Cache.CacheFactory> configProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.configProvider = configProvider;
    }

    public static SessionFactory create(a_2<EmployeeApi> sessionStoreProvider,
                                         a_2<Cache.CacheFactory> configProvider) {
        return new SessionFactory(sessionStoreProvider, configProvider);
    }

    /**
     * Builds a repository from ready values without going through the providers.
     */
    public static EmployeeRepositoryImpl newInstance(EmployeeApi store, Cache.CacheFactory config) {
        return new EmployeeRepositoryImpl(store, config);
    }

    @Override
    public EmployeeRepositoryImpl get() {
        // Both providers are queried on every call, store first, so each repository is built from
        // whatever they return at that moment.
        return newInstance(sessionStoreProvider.get(), configProvider.get());
    }
}
