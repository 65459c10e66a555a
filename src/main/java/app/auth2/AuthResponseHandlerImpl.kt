package app.auth2

import android.content.Intent
import app.analytics.ErrorLogger
import app.auth3.AuthIntentHandler
import common.settings.SessionStore
import common.settings.TokenStore
import javax.inject.Inject
import net.openid.appauth.c_2
import v8.a_2

class AuthResponseHandlerImpl @Inject constructor(
    private val settings: TokenStore,
    private val authResponseReader: AuthIntentHandler,
    private val logger: ErrorLogger,
    private val nonceGenerator: NonceGenerator,
    private val authStateStore: SessionStore,
) : AuthResponseHandler {

    override fun handleAuthResponse(intent: Intent): a_2 =
        authResponseReader
            .handleAuthIntent(intent)
            .m { authResult ->
                handleAuthResult(authResult)
            }

    /** Handle the success or failure of the authentication callback. */
    private fun handleAuthResult(authResult: c_2): a_2 {
        // On success the token and a new session id are both stored; on failure nothing is stored.
        return if (authResult.n()) {
            // A success with no token throws inside the chain, so it reaches subscribers as an
            // error.
            val token = authResult.f() ?: throw IllegalStateException("No access token!")
            settings.setToken(token)
            // A fresh nonce per successful login marks a new session.
            authStateStore.setSessionId(nonceGenerator.generateNonce())
            a_2.g()
        } else {
            val error = Throwable("Authorization Code exchange failed")
            logger.logFeatureError("OAuth2", "Failed to OAuth2", error)
            a_2.s(error)
        }
    }

}
