/*
 * Builds an AppAuth authorization request with the "code" response type. The client id, redirect
 * URI and scope come from the local OAuth2 configuration, and the service configuration comes from
 * the stored auth state. If the state holds no service configuration, the Single fails with
 * IllegalStateException, so that configuration must be stored before this request is built.
 */
package app.auth3

import android.net.Uri
import app.auth.state.AuthStateStore
import app.util3.toUri
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import io.reactivex.rxjava3.core.Single

class TokenExchangeRequester @Inject constructor(
    private val configProvider: AuthConfigProvider,
    private val authState: AuthStateStore
) : TokenRequestProvider {

    override fun getTokenRequest(): Single<AuthorizationRequest> {
        return configProvider.authConfig.flatMap { authConfig ->
            authState.current.authorizationServiceConfiguration?.let {
                buildTokenRequest(
                    config = it,
                    clientId = authConfig.clientId,
                    redirectUri = authConfig.redirectUri.toUri(),
                    scope = authConfig.scope
                )
            } ?: Single.error(IllegalStateException("Trying to build OAuth2 request but AuthorizationServiceConfiguration is null!!"))
        }
    }

    private fun buildTokenRequest(
        config: AuthorizationServiceConfiguration,
        clientId: String,
        redirectUri: Uri,
        scope: String,
    ): Single<AuthorizationRequest> {
        return Single.just(
            AuthorizationRequest.Builder(
                config,
                clientId,
                "code",
                redirectUri
            )
                .setScope(scope)
                .build()
        )
    }
}
