/*
 * Supplies Cache.CacheFactory.CacheFactoryImpl objects for Dagger from a factory that needs no
 * dependencies; get() and create() each return a new instance.
 */
package app.cache;

import dagger.internal.Factory;

public final class ItemFactory implements Factory<Cache.CacheFactory.CacheFactoryImpl> {

    public static ItemFactory getInstance() {
        return ItemFactory.SingletonHolder.INSTANCE;
    }

    public static Cache.CacheFactory.CacheFactoryImpl create() {
        return new Cache.CacheFactory.CacheFactoryImpl();
    }

    @Override
    public Cache.CacheFactory.CacheFactoryImpl get() {
        return create();
    }


    /**
     * Holder idiom: INSTANCE is built only when getInstance first touches this class.
     */
    private static final class SingletonHolder {

        private static final ItemFactory INSTANCE = new ItemFactory();
    }
}
