/*
 * When invoked, it logs a section-view event tagged with this title only if the header reports
 * expanded at that moment, then hides the keyboard.
 */
package features.profile.ui.terms

import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.ui.widgets.CollapsibleCardHeader

private class PlaceOfWorkHeaderAction(
    private val headerView: CollapsibleCardHeader,
    private val fragment: LegacyEmploymentDetailsFragment,
    private val analyticsTitle: String
) : () -> Unit {
    override fun invoke() {
        if (headerView.isExpanded) {
            // Logging is skipped when the fragment's analytics is null; the rest still runs.
            fragment.appAnalytics?.logEvent(
                AnalyticsEvent.VIEW_EMPLOYMENT_INFO,
                AnalyticsParameter.SECTION to analyticsTitle
            )
        }
        // Executes unconditionally, so collapsing also dismisses the keyboard.
        fragment.hideKeyboard()
    }
}
