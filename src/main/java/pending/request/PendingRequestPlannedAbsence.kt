/*
 * Adapts a planned absence and an employee summary to PendingRequest.
 */
package pending.request

import features.absence.planned.domain.models.PlannedAbsence
import features.employees.domain.models.EmployeeSummary
import java.time.LocalDate

data class PendingRequestPlannedAbsence(
    private val plannedAbsence: PlannedAbsence,
    private val summary: EmployeeSummary
) : PendingRequest {
    override val id: String get() = plannedAbsence.id
    /**
     * When no request date is present, falls back to the absence's start date.
     */
    override val date: LocalDate get() = plannedAbsence.requestedLocalDate ?: plannedAbsence.start.localDate
    override val employeeFullName: String get() = summary.name.fullName
    override val employeeImageUrl: String get() = summary.imageUrl
    /**
     * Exposes the wrapped absence so callers can recover the concrete item.
     */
    override val source: Any get() = plannedAbsence
}
