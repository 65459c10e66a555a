/*
 * Kotlin extensions over JsonHelpers for org.json objects; applyValues builds its map only when
 * called and returns the receiver so calls chain.
 */
package app.util3

import org.json.JSONObject

/**
 * Puts every entry of the map built by [values] into this object and returns it.
 */
fun JSONObject.applyValues(values: () -> Map<String, Any?>): JSONObject {
    JsonHelpers.putAllFromMap(this, values())
    return this
}

fun JSONObject.getStringOrEmpty(key: String): String = JsonHelpers.getStringOrEmpty(this, key)
