/*
 * Contract for producing the end-session request used to log out.
 */
package app.logout

import io.reactivex.rxjava3.core.Single

interface EndSessionUrlSource {
    fun getEndSessionRequest(): Single<EndSessionRequest>
}
