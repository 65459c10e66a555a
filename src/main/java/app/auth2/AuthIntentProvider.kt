package app.auth2

import android.content.Intent
import io.reactivex.rxjava3.core.Single

/**
 * Creates a result object which identifies the users authorisation intent details
 */
interface AuthIntentProvider {
    /**
     * Builds the intent that starts the authorization flow.
     */
    fun buildAuthIntent(): Single<Intent>
}
