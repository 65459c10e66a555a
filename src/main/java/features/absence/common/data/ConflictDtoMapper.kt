/*
 * Builds a Conflict from a full absence DTO, converting start and end to AbsencePoints and taking
 * the employee's name, id and image from the embedded short profile.
 */
package features.absence.common.data

import app.absence.dto.AbsenceDto
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.Conflict
import features.absence.planned.domain.models.AbsenceStatus
import datetime.toOffsetDateTimeDefault

fun AbsenceDto.toConflict(): Conflict {
    // Each !! here throws a NullPointerException when the DTO lacks an id, start, end, embedded
    // block or short profile, and no partial Conflict is made.
    val absenceId = id!!
    val start = AbsencePoint.fromOffsetDateTime(start!!.toOffsetDateTimeDefault())
    val end = AbsencePoint.fromOffsetDateTime(end!!.toOffsetDateTimeDefault())
    val employee = embedded!!.shortProfile!!
    // Only a status that parses to PENDING sets this to true.
    val isPending = AbsenceStatus.fromApiName(status) == AbsenceStatus.PENDING

    return Conflict(
        start = start,
        end = end,
        isPending = isPending,
        profileImageURL = employee.profileImageUrl,
        firstName = employee.firstName,
        lastName = employee.lastName,
        employeeId = employee.id,
        absenceId = absenceId,
    )
}
