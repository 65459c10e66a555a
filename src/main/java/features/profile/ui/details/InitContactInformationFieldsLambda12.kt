/*
 * Callback for one collapsible header: if the header reports expanded when invoked and the
 * fragment has an analytics tracker, it logs VIEW_PERSONAL_INFO with SECTION set to the given
 * title.
 */
package features.profile.ui.details

import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsTracker
import common.ui.widgets.CollapsibleCardHeader

private class InitContactInformationFieldsLambda12 (private val headerView: CollapsibleCardHeader, private val fragment: PersonalDetailsFragment, private val analyticsTitle: String) : () -> Unit {
  override fun invoke() {
    if (this.headerView.isExpanded) {
      val appAnalytics: AnalyticsTracker? = this.fragment.appAnalytics
      if (appAnalytics != null) {
        appAnalytics.logEvent(AnalyticsEvent.VIEW_PERSONAL_INFO, AnalyticsParameter.SECTION to this.analyticsTitle)
      }
    }
    // Called whether or not anything was logged, so the sections refresh on every invocation.
    this.fragment.refreshSections()
  }
}
