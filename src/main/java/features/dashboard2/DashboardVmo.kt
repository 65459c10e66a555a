/*
 * Immutable snapshot of everything the dashboard shows, assembled in one step by
 * DashboardVmoLoader.
 */
package features.dashboard2

import features.profile.domain.models.Profile

/**
 * managementSummaries is null for users who are neither manager nor admin.
 */
data class DashboardVmo(
    val username: String,
    val profile: Profile,
    val profileImageUrl: String?,
    val hasSubordinates: Boolean,
    val managementSummaries: ManagementSummaries?,
    val summariesForMe: PersonalSummaries,
    val isEapAvailable: Boolean,
    val notificationsCount: Int,
    val shouldShowWhatsNew: Boolean,
    val isUpToDate: Boolean,
    val isOvertimeEnabled: Boolean,
    val isToilEnabled: Boolean
)
