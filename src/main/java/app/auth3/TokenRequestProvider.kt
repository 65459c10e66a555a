/*
 * Supplies an AppAuth authorization request, delivered as an RxJava Single.
 */
package app.auth3

import net.openid.appauth.AuthorizationRequest
import io.reactivex.rxjava3.core.Single

interface TokenRequestProvider {
    fun getTokenRequest(): Single<AuthorizationRequest>
}
