/*
 * Declares the reporting contract: attach a Profile, record an activity's current screen with
 * optional extra Bundle data, and log an event with any number of key and value pairs.
 */
package common.analytics

import android.app.Activity
import android.os.Bundle

import features.profile.domain.models.Profile

interface AnalyticsTracker {
    fun setUserProfile(profile: Profile)
    fun setCurrentScreen(activity: Activity, analyticsScreen: AnalyticsScreen, bundle: Bundle? = null)
    /**
     * parameters may be empty, and keys come only from AnalyticsParameter.
     */
    fun logEvent(event: AnalyticsEvent, vararg parameters: Pair<AnalyticsParameter, String>)
}
