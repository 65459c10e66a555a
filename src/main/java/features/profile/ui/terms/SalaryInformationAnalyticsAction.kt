/*
 * A no-argument callback that logs a VIEW_EMPLOYMENT_INFO event tagged with its section title,
 * then hides the fragment's keyboard.
 */
package features.profile.ui.terms

import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.ui.widgets.CollapsibleCardHeader

internal class SalaryInformationAnalyticsAction(private val headerView: CollapsibleCardHeader, private val fragment: LegacyEmploymentDetailsFragment, private val analyticsTitle: String) :
    () -> Unit {

    override fun invoke() {
        // Logs only if the header is expanded when invoked and the fragment has analytics; the
        // keyboard is hidden in every case.
        if (headerView.isExpanded) {
            fragment.appAnalytics?.logEvent(
                AnalyticsEvent.VIEW_EMPLOYMENT_INFO,
                Pair(AnalyticsParameter.SECTION, analyticsTitle)
            )
        }
        fragment.hideKeyboard()
    }
}
