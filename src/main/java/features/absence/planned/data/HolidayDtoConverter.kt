package features.absence.planned.data

import absence.dto.DateRangeRequest
import absence.dto.DateTimeRangeRequest
import absence.dto.DayRangeRequest
import absence.dto.EntitlementDeductionRequest
import absence.dto.ReferenceDto
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.planned.domain.models.PlannedAbsence

/**
 * Extension forms of PlannedAbsenceRequestMapper for the holiday repository: each builds the
 * same request body the mapper does.
 */
object HolidayDtoConverter {

    fun PlannedAbsence.toApiRequest(): DayRangeRequest = PlannedAbsenceRequestMapper.toPeriodRequest(this)

    fun PlannedAbsence.toDateAbsence(): DateRangeRequest = PlannedAbsenceRequestMapper.toDateRangeRequest(this)

    fun PlannedAbsence.toTimeAbsence(): DateTimeRangeRequest = PlannedAbsenceRequestMapper.toTimeRangeRequest(this)

    fun ReferenceDto.toStringValue(): String = with(PlannedAbsenceRequestMapper) { toStringValue() }

    fun toDaysDeduction(absenceId: String, days: Float): EntitlementDeductionRequest =
        PlannedAbsenceRequestMapper.toDurationDaysRequest(absenceId, days)

    fun toHoursDeduction(absenceId: String, hours: HoursAndMinutes): EntitlementDeductionRequest =
        PlannedAbsenceRequestMapper.toDurationHoursRequest(absenceId, hours)
}
