/*
 * Supplies the key bytes, derived from a Context, that LegacyPreferenceStore hands to
 * EncryptedPreferences.
 */
package common.settings

import android.content.Context

interface KeyProvider {
    fun createKey(context: Context): ByteArray
}
