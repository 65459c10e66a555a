/*
 * Sends one analytics event built from key-value property pairs.
 */
package app.analytics

interface EventTracker {
    fun track(vararg properties: Pair<String, Any>)
}
