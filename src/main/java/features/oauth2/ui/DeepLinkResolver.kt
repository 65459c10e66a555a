/*
 * Maps an incoming deep-link URI to the Intent that opens it.
 */
package features.oauth2.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

interface DeepLinkResolver {
    fun resolve(uri: Uri, context: Context): Intent
}
