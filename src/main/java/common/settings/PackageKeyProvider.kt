/*
 * Derives key bytes from the app's package name, Base64-encoded with NO_WRAP so no line breaks are
 * added. The class is open, so a subclass can replace the derivation.
 */
package common.settings

import android.content.Context
import android.util.Base64
import javax.inject.Inject

open class PackageKeyProvider @Inject constructor() :
    KeyProvider {
    override fun createKey(context: Context): ByteArray {
        return Base64.encode(context.applicationInfo.packageName.toByteArray(), Base64.NO_WRAP)
    }
}
