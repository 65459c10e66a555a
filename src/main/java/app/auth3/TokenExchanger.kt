/*
 * Exchanges an AppAuth authorization response for a token response, delivered as a Single.
 */
package app.auth3

import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import io.reactivex.rxjava3.core.Single

interface TokenExchanger {
    fun exchangeToken(authResponse: AuthorizationResponse): Single<TokenResponse>
}
