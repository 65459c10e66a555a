package app.auth3

import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import reactive.Single

/**
 * Redeems an authorization response for tokens.
 */
interface TokenExchanger {
    fun exchangeToken(authResponse: AuthorizationResponse): Single<TokenResponse>
}
