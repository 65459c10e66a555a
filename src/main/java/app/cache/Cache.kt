/*
 * Wraps a size-bounded, time-limited LRU store behind a small key-value interface. Callers get
 * instances through the injectable CacheFactory, whose create builds a CacheImpl. Each CacheImpl
 * operation passes straight to its own TimedLruCache, which is built once from the same maxSize
 * and ttl.
 */
package app.cache

import app.util.TimedLruCache
import java.time.Duration
import javax.inject.Inject

interface Cache<K, V> {
    fun get(key: K): V?
    fun put(key: K, value: V)
    fun clear()
    fun values(): List<V>

    interface CacheFactory {
        fun <K: Any, V: Any> create(maxSize: Int, ttl: Duration): Cache<K, V>

        class CacheFactoryImpl @Inject constructor(): CacheFactory {
            override fun <K: Any, V: Any> create(maxSize: Int, ttl: Duration): Cache<K, V> = CacheImpl(maxSize, ttl)
        }
    }

    /**
     * The bounds K: Any and V: Any keep nulls out of both keys and values.
     */
    class CacheImpl<K: Any, V: Any>(private val maxSize: Int, private val ttl: Duration): Cache<K, V> {
        private val cache: TimedLruCache<K, V> = TimedLruCache(maxSize, ttl)


        override fun get(key: K): V? =
            cache.get(key)

        override fun put(key: K, value: V) =
            cache.put(key, value)

        override fun clear() {
            cache.clear()
        }

        override fun values(): List<V> = cache.liveValues
    }
}
