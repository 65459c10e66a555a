/*
 * Holds one value and returns it from get or getMaybe only until ttlMinutes have passed since the
 * last put; after that, or after clear, callers get null or an empty Maybe.
 */
package data

import io.reactivex.rxjava3.core.Maybe

class ExpiringCache<T : Any>(private val ttlMinutes: Double) {
    private var value: T? = null
    private var storedAt = 0L

    fun clear() {
        value = null
    }

    fun get(): T? {
        // For example, ttlMinutes 0.5 gives a window of 30000 ms after storedAt.
        if (System.currentTimeMillis() < storedAt + (ttlMinutes * ONE_MINUTE)) {
            return value
        }
        return null
    }

    fun getMaybe(): Maybe<T> {
        return get()?.let { Maybe.just(it) } ?: Maybe.empty<T>()
    }

    fun put(value: T) {
        storedAt = System.currentTimeMillis()
        this.value = value
    }

    companion object {
        private const val ONE_MINUTE = 60 * 1000L
    }
}
