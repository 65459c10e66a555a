/*
 * Fetches the session profile, then passes that ProfileResult to the login handler, whose
 * LoginResult is emitted; if the session fetch fails, the handler is never called.
 */
package app.auth2

import features.account.domain.LoginResult
import javax.inject.Inject
import app.result.ProfileResult
import io.reactivex.rxjava3.core.Single

class AccountLoader @Inject constructor(
    private val sessionProvider: SessionProvider,
    private val accountLoader: SessionLoginHandler,
) : AccountProvider {

    override fun fetchAccount(forceRefresh: Boolean): Single<LoginResult> =
        sessionProvider.fetchSession(forceRefresh)
            .flatMap { profileResult: ProfileResult -> accountLoader.loadAccount(profileResult) }
}
