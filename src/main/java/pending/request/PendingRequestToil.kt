/*
 * Adapts a Toil record and an employee summary to PendingRequest.
 */
package pending.request

import features.absence.toil.domain.Toil
import features.employees.domain.models.EmployeeSummary
import java.time.LocalDate

data class PendingRequestToil(
    private val toil: Toil,
    private val summary: EmployeeSummary
) : PendingRequest {
    override val id: String get() = toil.id
    /**
     * Uses the creation timestamp's local date, not a requested date.
     */
    override val date: LocalDate get() = toil.createdAt.toLocalDate()
    override val employeeFullName: String get() = summary.name.fullName
    override val employeeImageUrl: String get() = summary.imageUrl
    override val source: Any get() = toil
}
