/*
 * Exchanges an authorization response for tokens through AppAuth. The token request and client
 * authentication are built eagerly when exchangeToken is called, from the response and the current
 * stored auth state. The network call runs on each subscription inside Single.create and uses a
 * fresh authorization service. The callback disposes that service before emitting the response or
 * the exception.
 */
package app.auth3

import android.content.Context
import app.auth.AuthServiceProvider
import app.auth.state.AuthStateStore
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class TokenExchangerImpl @Inject constructor(
    private val authState: AuthStateStore,
    private val context: Context
) : TokenExchanger {

    override fun exchangeToken(authResponse: AuthorizationResponse): Single<TokenResponse> {
        val tokenRequest = authResponse.createTokenExchangeRequest()
        // Read at call time, so auth-state changes between this call and subscription are not
        // reflected in the request.
        val authentication = authState.current.clientAuthentication

        return Single.create { emitter ->
            performTokenRequest(tokenRequest, authentication, emitter)
        }
    }

    private fun performTokenRequest(
        tokenRequest: TokenRequest,
        authentication: ClientAuthentication,
        emitter: SingleEmitter<TokenResponse>
    ) {
        // Each request gets its own service, so the dispose in onTokenResponse releases only this
        // one.
        val authService = AuthServiceProvider.createAuthService(context)

        authService.performTokenRequest(tokenRequest, authentication) { response, exception ->
            onTokenResponse(authService, emitter, response, exception)
        }
    }

    private fun onTokenResponse(
        authService: AuthorizationService,
        emitter: SingleEmitter<TokenResponse>,
        response: TokenResponse?,
        exception: AuthorizationException?
    ) {
        // Dispose runs before either branch, so the service is released whether the exchange
        // succeeded or failed.
        authService.dispose()

        if (exception != null) {
            emitter.onError(exception)
        } else {
            // AppAuth always passes a response when it passes no exception.
            emitter.onSuccess(response!!)
        }
    }
}
