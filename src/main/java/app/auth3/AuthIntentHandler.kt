/*
 * Turns an Intent into an AppAuth AuthState, delivered as an RxJava Single.
 */
package app.auth3

import android.content.Intent
import net.openid.appauth.AuthState
import io.reactivex.rxjava3.core.Single

interface AuthIntentHandler {
    fun handleAuthIntent(intent: Intent): Single<AuthState>
}
