package features.calendar.ui

import androidx.annotation.StringRes
import features.absence.common.domain.models.AbsenceType
import features.calendar.domain.CalendarEvent

/**
 * List item for a planner item
 */
data class PlannerItemVmo(
    val profileImageUrl: String = "",
    val username: String = "",
    val dateText: String = "",
    val description: String = "",
    val absenceId: String = "",
    val absenceGuid: String = "",
    val canClick: Boolean = false,
    val isPending: Boolean = false,
    val type: AbsenceType = AbsenceType.Unrecognized,
    val selfHref: String = "",
    val userId: Int = -1,
    val isSectionHeader: Boolean = false,
    val sectionHeaderLabel: String = "",
    @StringRes val sectionHeaderResource: Int = -1,
    val totalGroupedEmployees: Int = -1,
    val calendarEvent: CalendarEvent? = null
)
