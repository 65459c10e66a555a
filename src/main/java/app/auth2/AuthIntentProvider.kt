package app.auth2

import android.content.Intent
import v8.p_2

/**
 * Creates a result object which identifies the users authorisation intent details
 */
interface AuthIntentProvider {
    /**
     * Builds the intent that starts the authorization flow.
     */
    fun buildAuthIntent(): p_2<Intent>
}
