/*
 * A size-bounded LRU cache in which each entry stores an expiry time, set to the time of the put
 * plus ttl. get removes an expired entry and returns null. liveValues only filters expired entries
 * out and leaves them in the cache.
 */
package app.util

import android.util.LruCache
import java.time.Duration
import java.time.LocalDateTime

class TimedLruCache<K: Any, V>(
    size: Int,
    private val ttl: Duration,
) {
    private val cache = LruCache<K, TimedValue<V>>(size)

    val liveValues: List<V> get() =
        cache.snapshot()
            .filterNot { it.value.isExpired }
            .map { it.value.value }

    fun clear() = cache.evictAll()

    fun get(key: K): V? =
        cache[key]?.let {
            if (!it.isExpired) {
                it.value
            } else {
                // Drop stale data that still exists
                cache.remove(key)
                null
            }
        }

    fun put(key: K, value: V) {
        // Putting the same key again replaces the entry and restarts its ttl from now.
        val timedValue = TimedValue(
            expiresAt = LocalDateTime.now().plus(ttl),
            value = value
        )
        cache.put(key, timedValue)
    }

    inner class TimedValue<T>(
        private val expiresAt: LocalDateTime,
        val value: T,
    ) {
        /**
         * The check uses a strict less-than comparison, so an entry still counts as live at
         * exactly expiresAt.
         */
        val isExpired: Boolean
            get() = expiresAt < LocalDateTime.now()
    }
}
