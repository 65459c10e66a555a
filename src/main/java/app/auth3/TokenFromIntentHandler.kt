/*
 * Completes an authorization flow from an Intent. It parses the authorization response, records it
 * in the stored auth state, exchanges it for tokens, records the token response, and emits the
 * resulting state. The steps are chained with flatMap in that order, so a failure at any step
 * stops the chain. The store keeps whatever was recorded before the failing step.
 */
package app.auth3

import android.content.Intent
import app.auth.state.AuthStateStore
import javax.inject.Inject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import io.reactivex.rxjava3.core.Single

class TokenFromIntentHandler @Inject constructor(
    private val authState: AuthStateStore,
    private val responseParser: AuthResponseParser,
    private val clientAuth: TokenExchanger
) : AuthIntentHandler {

    override fun handleAuthIntent(intent: Intent): Single<AuthState> {
        return responseParser.parseAuthResponse(intent)
            .flatMap(::updateAuthResponse)
            .flatMap(::exchangeToken)
    }

    private fun updateAuthResponse(authResponse: AuthorizationResponse): Single<AuthorizationResponse> {
        // The cast picks the overload that takes an AuthorizationException; null passes no error.
        authState.updateAfterRegistration(authResponse, null as AuthorizationException?)
        return Single.just(authResponse)
    }

    private fun exchangeToken(authResponse: AuthorizationResponse): Single<AuthState> {
        return clientAuth.exchangeToken(authResponse)
            .flatMap(::storeTokenResponse)
    }

    private fun storeTokenResponse(tokenResponse: TokenResponse): Single<AuthState> {
        authState.updateAfterAuthorization(tokenResponse, null as AuthorizationException?)
        // The state is read back from the store after the update, so it includes both the
        // authorization and token responses.
        return Single.just(authState.current)
    }
}
