package features.absence.planned.data

import absence.dto.DateRangeRequest
import absence.dto.DateTimeRangeRequest
import absence.dto.DayRangeRequest
import absence.dto.EntitlementDeductionRequest
import absence.dto.ReferenceDto
import features.absence.common.data.DayOptionMapper
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.planned.data.dtos.DurationDto
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalTime

/**
 * Builds the holiday request bodies from a planned absence. The notes travel as the request
 * details; a missing note is sent as an empty string.
 */
object HolidayDtoConverter {

    /**
     * Whole or half days: each end carries its part-of-day code.
     */
    fun PlannedAbsence.toApiRequest(): DayRangeRequest = DayRangeRequest(
        startDate = start.localDate,
        startPartOfDay = with(DayOptionMapper) { start.dayOption.toCode() },
        endDate = end.localDate,
        endPartOfDay = with(DayOptionMapper) { end.dayOption.toCode() },
        details = notes.orEmpty()
    )

    fun PlannedAbsence.toDateAbsence(): DateRangeRequest = DateRangeRequest(
        startDate = start.localDate,
        endDate = end.localDate,
        details = notes.orEmpty()
    )

    /**
     * A day point has no time of day, so it is sent as midnight.
     */
    fun PlannedAbsence.toTimeAbsence(): DateTimeRangeRequest = DateTimeRangeRequest(
        startDate = start.localDate,
        startTime = start.localTime(),
        endDate = end.localDate,
        endTime = end.localTime(),
        details = notes.orEmpty()
    )

    private fun AbsencePoint.localTime(): LocalTime = offsetDateTime?.toLocalTime() ?: LocalTime.MIDNIGHT

    fun ReferenceDto.toStringValue(): String = id.orEmpty()

    fun toDaysDeduction(absenceId: String, days: Float): EntitlementDeductionRequest =
        EntitlementDeductionRequest(entitlementDeduction = DurationDto(days = days), holidayId = absenceId)

    fun toHoursDeduction(absenceId: String, hours: HoursAndMinutes): EntitlementDeductionRequest =
        EntitlementDeductionRequest(
            entitlementDeduction = DurationDto(hours = hours.hours, minutes = hours.minutes),
            holidayId = absenceId
        )
}
