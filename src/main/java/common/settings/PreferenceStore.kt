/*
 * Key-value storage contract behind the settings stores. putString defaults to synchronous =
 * false, and getString defaults to an empty-string fallback.
 */
package common.settings

interface PreferenceStore {
    fun putString(key: String, value: String, synchronous: Boolean = false)
    fun clear()
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getString(key: String, defaultValue: String = ""): String
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
}
