/*
 * Converts absence request items, singly or as an embedded collection, into Conflict values. Each
 * item's start and end become AbsencePoints. A point is timed when a local time is present;
 * otherwise it is date-based with a part-of-day option. The employee fields come from the embedded
 * short profile.
 */
package features.absence.common.data

import app.absence.dto.AbsenceRequestItem
import app.absence.dto.AbsenceRequestsEmbedded
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.models.DayOption
import features.absence.planned.domain.models.AbsenceStatus
import app.util3.isNilUuid
import java.time.OffsetDateTime
import java.time.ZoneOffset

object ConflictMapper {

    /**
     * A missing part of day means a full day, but a present value that parseDayOption does not
     * know gives NO_VALUE. So null gives FULL_DAY and "Evening" gives NO_VALUE.
     */
    private fun String?.toDayOption(): DayOption =
        this?.let { DayOptionMapper.parseDayOption(it) } ?: DayOption.FULL_DAY

    fun AbsenceRequestItem.toConflict(): Conflict {
        // With a time, the date and time are joined at the UTC offset, so 09:30 on a date becomes
        // 09:30Z and the part of day is ignored. Without a time, startLocalDate is still required.
        val startAbsencePoint = startLocalTime?.let {
            AbsencePoint.fromOffsetDateTime(OffsetDateTime.of(startLocalDate!!, it, ZoneOffset.UTC))
        } ?: AbsencePoint.fromDate(startLocalDate!!, startPartOfDay.toDayOption())

        val endAbsencePoint = endLocalTime?.let {
            AbsencePoint.fromOffsetDateTime(OffsetDateTime.of(endLocalDate!!, it, ZoneOffset.UTC))
        } ?: AbsencePoint.fromDate(endLocalDate!!, endPartOfDay.toDayOption())

        // Throws when the embedded employee or its short profile is missing.
        val employee = embeddedEmployee!!.shortProfile!!

        val isPending = AbsenceStatus.fromApiName(status) == AbsenceStatus.PENDING
        // Falls back to the legacy id when the id is missing or nil.
        val id = id?.takeUnless { it.isNilUuid() } ?: absenceRequestId.toString()

        return Conflict(
            start = startAbsencePoint,
            end = endAbsencePoint,
            isPending = isPending,
            profileImageURL = employee.profileImageUrl,
            firstName = employee.firstName,
            lastName = employee.lastName,
            employeeId = employee.id,
            absenceId = id,
        )
    }

    /**
     * Throws when embedded or its collection is null. An empty collection gives an empty list.
     */
    fun AbsenceRequestsEmbedded.toConflicts(): List<Conflict> =
        embedded!!.collection!!.map {
            it.toConflict()
        }.toList()
}
