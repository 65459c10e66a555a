/*
 * Contract for turning a fetched ProfileResult into a LoginResult.
 */
package app.auth2

import features.account.domain.LoginResult
import app.result.ProfileResult
import io.reactivex.rxjava3.core.Single

interface SessionLoginHandler {
    fun loadAccount(profileResult: ProfileResult): Single<LoginResult>
}
