/*
 * Obtains an access token through AppAuth's performActionWithFreshTokens on the stored auth state
 * and wraps the result in a Single. Each subscription reads the current state and creates an
 * authorization service, then waits for the callback. The callback disposes that service first. On
 * an exception it fails the Single. Otherwise it writes the state back to the store, saves the
 * token, generates a new session id and emits the token.
 */
package app.auth3

import android.content.Context
import app.auth.AuthServiceProvider
import app.auth.state.AuthStateStore
import app.auth2.NonceGenerator
import common.settings.SessionStore
import common.settings.TokenStore
import javax.inject.Inject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber

class AccessTokenRefresher @Inject constructor(
    private val context: Context,
    private val authState: AuthStateStore,
    private val tokenStore: TokenStore,
    private val sessionSettings: SessionStore,
    private val sessionIdProvider: NonceGenerator
) : AccessTokenProvider {

    /**
     * Single.create defers the work, so each subscription makes its own
     * performActionWithFreshTokens call, and no call is made until someone subscribes.
     */
    override fun getAccessToken(): Single<String> = Single.create { emitter -> refreshAccessToken(emitter) }

    private fun refreshAccessToken(emitter: SingleEmitter<String>) {
        val authState = this.authState.current
        val authService = AuthServiceProvider.createAuthService(context)

        authState.performActionWithFreshTokens(authService, { accessToken, _, exception ->
            onAccessTokenRefreshed(authService, emitter, authState, accessToken, exception)
        })
    }

    private fun onAccessTokenRefreshed(
        authService: AuthorizationService,
        emitter: SingleEmitter<String>,
        currentState: AuthState,
        accessToken: String?,
        exception: AuthorizationException?
    ) {
        authService.dispose()
        if (exception != null) {
            Timber.e(exception)
            emitter.onError(exception)
        } else {
            // When there is no exception but the token is null, the empty-string fallback is both
            // stored in tokenStore and emitted.
            val newToken = accessToken ?: ""
            authState.updateState(currentState)
            tokenStore.token = newToken
            sessionSettings.sessionId = sessionIdProvider.generateNonce()
            Timber.d(">>>>> Access token refreshed")
            emitter.onSuccess(newToken)
        }
    }
}
