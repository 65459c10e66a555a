/*
 * Implements PreferenceStore with Jetpack Security's EncryptedSharedPreferences, so keys and
 * values are encrypted at rest in a file named AndroidXPreferences. The store is opened lazily on
 * the first read or write. Reads return the caller's default when a key is absent. putString can
 * be synchronous, clear and putBoolean always commit, and putInt always applies.
 */
package common.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.util3.consume
import javax.inject.Inject

class SavedPreferencesApi23andAbove @Inject constructor(val context: Context) : PreferenceStore {

    /**
     * MasterKeys.getOrCreate reuses or creates an AES-256-GCM master key in the Android Keystore.
     * Key names use deterministic AES-SIV, so the same name always maps to the same encrypted
     * entry. Values use AES-GCM.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            "AndroidXPreferences",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    @SuppressLint("ApplySharedPref")
    override fun putString(key: String, value: String, synchronous: Boolean) {
        with(sharedPreferences.edit().putString(key, value)) {

            // commit writes to disk before returning and reports success. apply updates memory at
            // once and writes in the background.
            if (synchronous) {
                @Suppress("IMPLICIT_CAST_TO_ANY")
                commit().consume()
            } else {
                apply()
            }
        }
    }

    /**
     * The wipe is committed synchronously, so it has finished before UserSettings.logout writes
     * its reset values.
     */
    override fun clear() {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        sharedPreferences.edit().clear().commit().consume()

    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        return sharedPreferences.getString(key, defaultValue)
            ?: ""
    }

    /**
     * Unlike putInt, which uses apply, booleans are committed, so this call blocks until the value
     * is written.
     */
    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit()
            .putBoolean(key, value)
            .commit()
            .consume()
    }

    override fun putInt(key: String, value: Int) {
        sharedPreferences.edit()
            .putInt(key, value)
            .apply()
    }
}
