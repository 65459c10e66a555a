package app.auth2

import features.account.domain.LoginResult
import io.reactivex.rxjava3.core.Single

/**
 * Loads the account login result built from the current session.
 */
interface AccountProvider {
    /**
     * @param forceRefresh If set, then track with this setting.
     */
    fun fetchAccount(forceRefresh: Boolean): Single<LoginResult>
}
