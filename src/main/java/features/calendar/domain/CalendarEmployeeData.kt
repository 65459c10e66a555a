package features.calendar.domain

import features.absence.common.domain.models.Duration
import java.io.Serializable

/**
 * Serializable so instances can be passed where Java serialization is required; every field type
 * must stay serializable.
 */
data class CalendarEmployeeData(
    val employeeId: Int,
    val userName: String,
    val profileImageUrl: String?,
    val holidayGuid: String,
    val canViewAbsenceDetails: Boolean,
    val duration: Duration?,
    val absenceUrl: String,
) : Serializable
