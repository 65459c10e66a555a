/*
 * Completes the login callback. The reader turns the response Intent into an AuthState. An
 * authorized state has its access token saved to the token store and a fresh session id generated.
 * An unauthorized state is logged as a feature error and fails the Completable.
 */
package app.auth2

import android.content.Intent
import app.analytics.ErrorLogger
import app.auth3.AuthIntentHandler
import common.settings.SessionStore
import common.settings.TokenStore
import javax.inject.Inject
import net.openid.appauth.AuthState
import io.reactivex.rxjava3.core.Completable

class AuthResponseHandlerImpl @Inject constructor(
    private val settings: TokenStore,
    private val authResponseReader: AuthIntentHandler,
    private val logger: ErrorLogger,
    private val nonceGenerator: NonceGenerator,
    private val authStateStore: SessionStore,
) : AuthResponseHandler {

    override fun handleAuthResponse(intent: Intent): Completable =
        authResponseReader
            .handleAuthIntent(intent)
            .flatMapCompletable { authResult ->
                handleAuthResult(authResult)
            }

    /** Handle the success or failure of the authentication callback. */
    private fun handleAuthResult(authResult: AuthState): Completable {
        return if (authResult.isAuthorized) {
            // An authorized state without an access token throws here, inside flatMapCompletable,
            // so the stream errors and nothing is stored.
            val token = authResult.accessToken ?: throw IllegalStateException("No access token!")
            settings.token = token
            authStateStore.sessionId = nonceGenerator.generateNonce()
            Completable.complete()
        } else {
            val error = Throwable("Authorization Code exchange failed")
            logger.logFeatureError("OAuth2", "Failed to OAuth2", error)
            Completable.error(error)
        }
    }

}
