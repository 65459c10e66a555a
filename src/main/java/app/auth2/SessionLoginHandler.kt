package app.auth2

import features.account.domain.LoginResult
import login.ProfileResult
import v8.p_2

/**
 * Turns a fetched profile result into a login result.
 */
interface SessionLoginHandler {
    fun loadAccount(profileResult: ProfileResult): p_2<LoginResult>
}
