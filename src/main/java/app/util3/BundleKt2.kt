package app.util3

import android.os.Bundle

/**
 * Null values become empty strings; every other value uses toString.
 */
fun Bundle.toStringMap(): Map<String, String> =
    mapOf(*keySet().map { key -> key to (get(key)?.toString() ?: "") }.toTypedArray())

/**
 * Puts every entry into a new Bundle as a string extra; the inverse of [toStringMap].
 */
fun Map<String, String>.toBundle(): Bundle = Bundle().also { bundle ->
    forEach { (key, value) -> bundle.putString(key, value) }
}
