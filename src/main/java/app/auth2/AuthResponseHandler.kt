/*
 * Contract for turning an authorization response Intent into a completion signal.
 */
package app.auth2

import android.content.Intent
import io.reactivex.rxjava3.core.Completable

interface AuthResponseHandler {
    fun handleAuthResponse(intent: Intent): Completable
}
