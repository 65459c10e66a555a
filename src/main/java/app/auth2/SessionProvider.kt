package app.auth2

import login.ProfileResult
import v8.p_2

/**
 * Fetches the signed-in profile result for the current session.
 */
interface SessionProvider {
    /**
     * @param forceRefresh If set, then track with this setting.
     */
    fun fetchSession(forceRefresh: Boolean): p_2<ProfileResult>
}
