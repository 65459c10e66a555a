/*
 * Gives a synchronous yes/no on whether the auth session can be used. It refreshes the access
 * token only when the stored auth state says a refresh is due. A refresh succeeds only if it
 * yields a non-empty token. An invalid_grant authorization error wipes both the auth state and the
 * token store, and any error ends as false instead of propagating.
 */
package app.auth2

import app.auth.state.AuthStateStore
import app.auth3.AccessTokenProvider
import common.settings.TokenStore
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * Validates the auth session, refreshing the access token when needed.
 **/
class AccessTokenRefresher @Inject constructor(
    private val accessTokenProvider: AccessTokenProvider,
    private val authStateHolder: AuthStateStore,
    private val tokenStore: TokenStore,
) : SessionValidator {

    private val logTag = "OAuth2"

    /** Refreshes the auth token if required. */
    private fun refreshAccessTokenIfNeeded(): Single<Boolean> {
        Timber.tag(logTag).i("(OAuth2StateManager) ${authStateHolder.current.needsTokenRefresh}")
        if (authStateHolder.current.needsTokenRefresh) {
            Timber.tag(logTag).i("\t--- Executing refresh access token ---\n")
            return accessTokenProvider
                .getAccessToken()
                .map { it.isNotEmpty() }
                .doOnError { t ->
                    if (t is AuthorizationException && t.error == "invalid_grant") {
                        authStateHolder.clear()
                        tokenStore.clear()
                    }
                }
                .onErrorReturn { false }
        }
        return Single.just(true)
    }

    /**
     * Blocks the calling thread until the Single emits; subscribeOn moves the subscription to the
     * Android main thread.
     */
    override fun isSessionValid(): Boolean =
        refreshAccessTokenIfNeeded()
            .subscribeOn(AndroidSchedulers.mainThread())
            .blockingGet()

}
