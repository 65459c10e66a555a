/*
 * Extracts an AppAuth AuthorizationResponse from an Intent, delivered as an RxJava Single.
 */
package app.auth3

import android.content.Intent
import net.openid.appauth.AuthorizationResponse
import io.reactivex.rxjava3.core.Single

interface AuthResponseParser {
    fun parseAuthResponse(intent: Intent): Single<AuthorizationResponse>
}
