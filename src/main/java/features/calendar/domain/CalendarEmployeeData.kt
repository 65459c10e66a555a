/*
 * Holds one employee's calendar absence entry as a Serializable value, with read-only alias
 * getters over some of its fields.
 */
package features.calendar.domain

import features.absence.common.domain.models.Duration
import java.io.Serializable

data class CalendarEmployeeData(
    val employeeId: Int,
    val userName: String,
    val profileImageUrl: String?,
    val holidayGuid: String,
    val canViewAbsenceDetails: Boolean,
    val duration: Duration?,
    val absenceUrl: String,
) : Serializable {
    // Names the planner screens read the employee fields by.
    val id: Int get() = employeeId
    /**
     * name and username both return userName, so they always agree.
     */
    val name: String get() = userName
    val username: String get() = userName
    val profilePath: String? get() = profileImageUrl
}
