package app.util3

import android.os.Bundle

/**
 * Null values become empty strings; every other value uses toString.
 */
fun Bundle.toStringMap(): Map<String, String> =
    mapOf(*keySet().map { key -> key to (get(key)?.toString() ?: "") }.toTypedArray())
