package app.auth2

import app.auth.state.AuthStateStore
import app.auth3.AccessTokenProvider
import common.settings.TokenStore
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import v8.p_2

/**
 * Validates the auth session, refreshing the access token when needed.
 **/
class AccessTokenRefresher @Inject constructor(
    private val accessTokenProvider: AccessTokenProvider,
    private val authStateHolder: AuthStateStore,
    private val tokenStore: TokenStore,
) : SessionValidator {

    /**
     * Shared tag so refresh logs group with the other OAuth2 logs.
     */
    private val logTag = "OAuth2"

    /** Refreshes the auth token if required. */
    private fun refreshAccessTokenIfNeeded(): p_2<Boolean> {
        oa.a_2.h(logTag).i("(OAuth2StateManager) ${authStateHolder.getCurrent().l()}")
        // A refresh is attempted only when the auth state reports true here; otherwise the session
        // counts as valid without a network call.
        if (authStateHolder.getCurrent().l()) {
            oa.a_2.h(logTag).i("\t--- Executing refresh access token ---\n")
            return accessTokenProvider
                .getAccessToken()
                .r { it.isNotEmpty() }
                .f { t ->
                    if (t is AuthorizationException && t.error == "invalid_grant") {
                        authStateHolder.clear()
                        tokenStore.clear()
                    }
                }
                .t { false }
        }
        return p_2.q(true)
    }

    /**
     * Blocks the calling thread until the refresh finishes, so it must not run on the main thread.
     */
    override fun isSessionValid(): Boolean =
        refreshAccessTokenIfNeeded()
            .w(c9.a_2.c())
            .b()

}
