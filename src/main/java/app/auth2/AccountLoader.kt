package app.auth2

import features.account.domain.LoginResult
import javax.inject.Inject
import login.ProfileResult
import v8.p_2

/**
 * Chains session fetch into account loading, so an account is loaded only for a fetched profile.
 */
class AccountLoader @Inject constructor(
    private val sessionProvider: SessionProvider,
    private val accountLoader: SessionLoginHandler,
) : AccountProvider {

    override fun fetchAccount(forceRefresh: Boolean): p_2<LoginResult> =
        sessionProvider.fetchSession(forceRefresh)
            .l { profileResult: ProfileResult -> accountLoader.loadAccount(profileResult) }
}
