/*
 * Builds a dial intent; Uri.fromParts encodes the number, so characters such as # survive in the
 * tel uri.
 */
package common.ui

import android.content.Intent
import android.net.Uri

object PhoneIntents {

    /**
     * Opens the dialler with the number filled in; the user still has to place the call.
     */
    fun createDialIntent(number: String): Intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
}
