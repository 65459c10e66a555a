/*
 * Fetches the session config and, on success only, identifies the user's profile to analytics and
 * initialises remote config before the result reaches subscribers.
 */
package app.auth2

import app.auth.AuthConfigSource
import common.analytics.AnalyticsTracker
import common.analytics.RemoteConfigWrapper
import javax.inject.Inject
import app.result.ProfileResult
import io.reactivex.rxjava3.core.Single

/**
 * Obtains the session and tracks results for analytics.
 */
class AnalyticsSessionProvider @Inject constructor(
    private val sessionApi: AuthConfigSource,
    private val analyticsTracker: AnalyticsTracker,
    private val analyticsSettings: RemoteConfigWrapper,
) : SessionProvider {

    override fun fetchSession(forceRefresh: Boolean): Single<ProfileResult> =
        sessionApi
            .getConfig()
            .doOnSuccess { result ->
                // Identify the user to analytics
                analyticsTracker.setUserProfile(result.profile)
                // forceRefresh is passed through unchanged here; the config fetch itself does not
                // use the flag.
                analyticsSettings.initialize(forceRefresh)
            }
}
