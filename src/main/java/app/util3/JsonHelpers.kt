/*
 * Helpers for building JSON request bodies, reading values by delimited paths, and copying maps
 * into JSONObject. Every path read splits the path into keys and walks all keys except the last
 * through findJsonObjectByKeys, then reads the last key from the object it reaches.
 */
package app.util3

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object JsonHelpers {
    @JvmStatic
    fun toJsonRequestBody(json: JSONObject): RequestBody =
        json.toString().toRequestBody("application/json".toMediaType())

    /**
     * Every segment is treated as a nested object, so "a.b" returns the object at json["a"]["b"].
     */
    fun getJsonObjectByPath(json: JSONObject, path: String, vararg pathDelimiters: Char = charArrayOf('.')): JSONObject? {
        return getJsonObjectByKeys(json, path.split(*pathDelimiters))
    }

    fun getJsonObjectByKeys(json: JSONObject, keys: List<String>): JSONObject? {
        return findJsonObjectByKeys(json, keys)
    }

    fun getStringByPath(json: JSONObject, path: String, vararg pathDelimiters: Char = charArrayOf('.')): String? {
        val keys: List<String> = path.split(*pathDelimiters)

        // A missing intermediate key makes the !! throw a NullPointerException. A missing final
        // key makes getString throw a JSONException.
        return getJsonObjectByKeys(json, keys.take(keys.size - 1))!!.getString(keys.last())
    }

    fun getStringOrNull(json: JSONObject, key: String): String? {
        // isNull is true both for an absent key and for an explicit JSON null.
        return if (json.isNull(key)) null
        else json.getString(key)
    }

    /**
     * Because propertyNotFoundDefaultValue follows a vararg, callers must pass it by name.
     */
    fun getBooleanByPath(
        json: JSONObject,
        path: String,
        vararg pathDelimiters: Char = charArrayOf('.'),
        propertyNotFoundDefaultValue: Boolean
    ): Boolean {
        val keys: List<String> = path.split(*pathDelimiters)
        // The default is returned when an intermediate object is missing, and also when optBoolean
        // finds no usable boolean at the last key.
        return findJsonObjectByKeys(json, keys.take(keys.size - 1))?.optBoolean(keys.last(), propertyNotFoundDefaultValue)
            ?: propertyNotFoundDefaultValue
    }

    /**
     * An empty key list returns json itself. getJSONObject throws a JSONException if a key holds a
     * value that is not an object.
     */
    fun findJsonObjectByKeys(json: JSONObject, keys: List<String>): JSONObject? {
        var next = json
        for (key in keys) {
            if (!next.has(key)) {
                return null
            }
            next = next.getJSONObject(key)
        }

        return next
    }

    fun getStringByPathOrEmpty(json: JSONObject, path: String, vararg pathDelimiters: Char = charArrayOf('.')): String {
        return getStringByPathOrNull(json, path, *pathDelimiters) ?: ""
    }

    fun getStringByPathOrNull(json: JSONObject, path: String, vararg pathDelimiters: Char = charArrayOf('.')): String? {
        val keys: List<String> = path.split(*pathDelimiters)
        val nextJson: JSONObject = findJsonObjectByKeys(json, keys.take(keys.size - 1)) ?: return null
        return optStringOrNull(nextJson, keys.last())
    }

    fun getStringOrEmpty(json: JSONObject, key: String): String {
        return optStringOrNull(json, key) ?: ""
    }

    fun optStringOrNull(json: JSONObject, key: String): String? {
        // A missing key or JSON null gives null. Any other value is returned as text by optString,
        // so numbers come back as strings.
        return if (!json.has(key) || json.isNull(key)) null
        else json.optString(key)
    }

    @JvmStatic
    fun putAllFromMap(json: JSONObject, map: Map<*, *>) {
        // Keys are stored as their toString. Nulls become JSONObject.NULL, nested maps are
        // converted recursively, booleans, numbers and JSONObjects are kept as they are, and every
        // other value is stored as its toString.
        map.forEach { (key, value) ->
            when {
                value == JSONObject.NULL ->
                    json.put(key.toString(), value)

                value == null    ->
                    json.put(key.toString(), JSONObject.NULL)

                value is Boolean ->
                    json.put(key.toString(), value)

                value is Number  ->
                    json.put(key.toString(), value)

                value is Map<*, *>  -> {
                    val subJson = JSONObject()
                    putAllFromMap(subJson, value)
                    json.put(key.toString(), subJson)
                }

                value is JSONObject -> {
                    json.put(key.toString(), value)
                }

                else             ->
                    json.put(key.toString(), value.toString())
            }
        }
    }
}
