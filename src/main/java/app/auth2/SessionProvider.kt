package app.auth2

import app.result.ProfileResult
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the signed-in profile result for the current session.
 */
interface SessionProvider {
    /**
     * @param forceRefresh If set, then track with this setting.
     */
    fun fetchSession(forceRefresh: Boolean): Single<ProfileResult>
}
