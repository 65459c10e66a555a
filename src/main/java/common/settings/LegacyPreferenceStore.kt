/*
 * Implements PreferenceStore on top of EncryptedPreferences, which is built once at construction
 * with the key bytes from the injected KeyProvider. Reads pass straight through with the caller's
 * default. Writes go through an editor: putString with synchronous = true and clear use commit,
 * while putBoolean, putInt and asynchronous putString use apply.
 */
package common.settings

import android.content.Context
import javax.inject.Inject
import legacy.cyrevel.common.EncryptedPreferences
import app.util3.consume

class LegacyPreferenceStore @Inject constructor(private val context: Context, keyProvider: KeyProvider) : PreferenceStore {
    /**
     * The key is requested once, when this store is constructed, and is reused for every later
     * read and write.
     */
    private val legacyPreferences =
        EncryptedPreferences(context, keyProvider.createKey(context))

    override fun putString(key: String, value: String, synchronous: Boolean) {
        with(legacyPreferences.edit().putString(key, value)) {
            if (synchronous) {
                commit().consume()
            } else {
                apply()
            }
        }
    }

    /**
     * Removes every key through one committed edit, not only the keys this class writes.
     */
    override fun clear() {
        legacyPreferences
            .edit()
            .clear()
            .commit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return legacyPreferences.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return legacyPreferences.getInt(key, defaultValue)
    }

    /**
     * A null from the underlying store is mapped to an empty string to satisfy the non-null return
     * type.
     */
    override fun getString(key: String, defaultValue: String): String {
        return legacyPreferences.getString(key, defaultValue) ?: ""
    }

    override fun putBoolean(key: String, value: Boolean) {
        legacyPreferences.edit()
            .putBoolean(key, value)
            .apply()
    }

    override fun putInt(key: String, value: Int) {
        legacyPreferences.edit()
            .putInt(key, value)
            .apply()
    }
}
