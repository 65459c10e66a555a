/*
 * Sends user properties, screen views and custom events to Firebase Analytics, and also logs
 * screen and event names. Each Firebase call goes through a nullable instance, so if it is null
 * those calls are skipped, while the screen and event log lines are still written.
 */
package common.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import features.profile.domain.models.getLabel
import features.profile.domain.models.Profile
import javax.inject.Inject
import logging.Logger

class FirebaseAnalyticsTracker @Inject constructor(
    context: Context,
) : AnalyticsTracker {

    /**
     * Held as nullable, so every use below goes through safe calls.
     */
    private val analytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(context)

    override fun setUserProfile(profile: Profile) {
        val period = profile.contract?.annualEntitlement
        val length = period?.unit?.let { getLabel(it) }
        // When the contract or its entitlement unit is missing, length is null and the value ends
        // in "_null", e.g. "regular_null" after lowercasing.
        val employeeType = profile.terms.embeddedContract.type + "_" + length
        analytics?.apply {
            setUserProperty("Company_id", profile.companyId.toString())
            setUserProperty("User_id", profile.employeeId.toString())
            // Locales missing from the map report the country as "UK".
            setUserProperty("Country", LocaleCountryNames.localeCountryNames[profile.locale] ?: "UK")
            setUserProperty("User_type", profile.roleName)
            // The whole combined string is lowercased, so a type "Regular" with a label "Days"
            // gives "regular_days".
            setUserProperty("Employee_type", employeeType.lowercase())
        }
    }

    override fun setCurrentScreen(
        activity: Activity,
        screen: AnalyticsScreen,
        optionalParameters: Bundle?,
    ) {
        Logger.withTag("AnalyticsEvent").log("Screen = ${screen.screenName}")

        analytics?.apply {
            val bundle = bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to screen.screenName,
                FirebaseAnalytics.Param.SCREEN_CLASS to activity.javaClass.simpleName
            )
            // Caller extras are merged after the two standard keys, so an extra under the same key
            // replaces it.
            optionalParameters?.let { bundle.putAll(it) }
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    /**
     * Builds the bundle and a readable log string from the pairs; with no pairs, an empty bundle
     * is sent and the log shows no parameters.
     */
    override fun logEvent(event: AnalyticsEvent, vararg parameters: Pair<AnalyticsParameter, String>) {
        val bundle = Bundle()
        var log = ""
        parameters.forEach {
            // A repeated parameter name keeps only its last value in the bundle, but every
            // occurrence appears in the log.
            bundle.putString(it.first.parameterName, it.second)
            log += "${it.first.parameterName} = ${it.second} "
        }
        analytics?.logEvent(event.eventName, bundle)
        Logger.withTag("AnalyticsEvent").log("Event = ${event.eventName} - Parameters: $log")
    }

    companion object
}
