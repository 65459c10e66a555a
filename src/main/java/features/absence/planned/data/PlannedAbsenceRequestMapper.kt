/*
 * Builds the request bodies for creating or updating absences and deducting entitlement, each a
 * plain mapping from a PlannedAbsence or raw values. Missing notes become empty details in every
 * range request, and ReferenceDto replies are reduced to their id text.
 */
package features.absence.planned.data

import absence.dto.DateRangeRequest
import absence.dto.DateTimeRangeRequest
import absence.dto.DayRangeRequest
import absence.dto.EntitlementDeductionRequest
import absence.dto.ReferenceDto
import common.formatExtensions.dayOptionKey
import absence.planned.util.endDayOption
import absence.planned.util.startDayOption
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.planned.data.dtos.DurationDto
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalTime

object PlannedAbsenceRequestMapper {

    /**
     * dayOptionKey turns the start and end day options into string keys; the dates come from the
     * local date at each end of the absence.
     */
    fun toPeriodRequest(absence: PlannedAbsence): DayRangeRequest {
        val startDay = dayOptionKey(absence.startDayOption)
        val endDay = dayOptionKey(absence.endDayOption)

        return DayRangeRequest(
            startDate = absence.start.localDate,
            endPartOfDay = endDay,
            endDate = absence.end.localDate,
            startPartOfDay = startDay,
            details = absence.notes ?: ""
        )
    }

    /**
     * A missing start time falls back to LocalTime.MIN and a missing end time to LocalTime.MAX;
     * for example, a one-day absence with no times is sent as 00:00 to 23:59:59.999999999.
     */
    fun toTimeRangeRequest(absence: PlannedAbsence): DateTimeRangeRequest {
        return DateTimeRangeRequest(
            startDate = absence.start.localDate,
            startTime = absence.start.offsetDateTime?.toLocalTime() ?: LocalTime.MIN,
            endDate = absence.end.localDate,
            endTime = absence.end.offsetDateTime?.toLocalTime() ?: LocalTime.MAX,
            details = absence.notes ?: ""
        )
    }

    /**
     * Carries dates only, so any times or part-day options on the absence are dropped.
     */
    fun toDateRangeRequest(absence: PlannedAbsence): DateRangeRequest {
        return DateRangeRequest(
            startDate = absence.start.localDate,
            endDate = absence.end.localDate,
            details = absence.notes ?: ""
        )
    }

    /**
     * Wraps the day count in a DurationDto with only days passed, tagged with the holiday id; for
     * example, 1.5 days becomes days = 1.5.
     */
    fun toDurationDaysRequest(holidayId: String, days: Float): EntitlementDeductionRequest {
        return EntitlementDeductionRequest(
            entitlementDeduction = DurationDto(
                days = days
            ),
            holidayId = holidayId
        )
    }

    /**
     * The hour and minute parts go into separate DurationDto fields, and days is not passed.
     */
    fun toDurationHoursRequest(holidayId: String, hm: HoursAndMinutes): EntitlementDeductionRequest {
        return EntitlementDeductionRequest(
            entitlementDeduction = DurationDto(
                hours = hm.hourPart,
                minutes = hm.minutePart
            ),
            holidayId = holidayId
        )
    }

    /**
     * A null id gives an empty string, so an empty result here means the reply had no id.
     */
    fun ReferenceDto.toStringValue(): String {
        return id.orEmpty()
    }
}
