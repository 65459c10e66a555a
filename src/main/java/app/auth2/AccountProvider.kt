package app.auth2

import features.account.domain.LoginResult
import v8.p_2

/**
 * Loads the account login result built from the current session.
 */
interface AccountProvider {
    /**
     * @param forceRefresh If set, then track with this setting.
     */
    fun fetchAccount(forceRefresh: Boolean): p_2<LoginResult>
}
