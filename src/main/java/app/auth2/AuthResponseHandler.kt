package app.auth2

import android.content.Intent
import v8.a_2

/**
 * Processes the intent returned from the authorization redirect.
 */
interface AuthResponseHandler {
    fun handleAuthResponse(intent: Intent): a_2
}
