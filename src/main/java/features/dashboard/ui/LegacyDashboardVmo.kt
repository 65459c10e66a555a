/*
 * Holds the data the legacy dashboard screen shows, including its summaries, counts and feature
 * flags.
 */
package features.dashboard.ui

import dashboard.summary.SummaryUnion
import features.profile.domain.models.Profile

data class LegacyDashboardVmo(
        val username: String,
        val profile: Profile,
        val profileImageUrl: String?,
        val hasSubordinates: Boolean,
        val managementSummaries: List<SummaryUnion>,
        val summariesForMe: List<SummaryUnion>,
        val isEapAvailable: Boolean,
        val notificationsCount: Int,
        val shouldShowWhatsNew: Boolean,
        val isUpToDate: Boolean,
        val isOvertimeEnabled: Boolean,
        val isToilEnabled: Boolean
) {
    /**
     * Derived on every read, never stored: MANAGER when the user has subordinates, otherwise
     * EMPLOYEE.
     */
    val viewMode get() =
        if (hasSubordinates) {
            DashboardHeaderView.ViewMode.MANAGER
        } else {
            DashboardHeaderView.ViewMode.EMPLOYEE
        }
}
