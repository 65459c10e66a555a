/*
 * Logs the employee-selection analytics event, and is skipped when the fragment has no analytics
 * instance.
 */
package features.absence.journey.form

import common.analytics.AnalyticsEvent

internal class SelectEmployeeAnalyticsAction(
    private val fragment: RequestFormFragment
) : () -> Unit {

    override fun invoke() {
        fragment.appAnalytics?.logEvent(AnalyticsEvent.SELECT_EMPLOYEE)
    }
}
