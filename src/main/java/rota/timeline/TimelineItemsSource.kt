/*
 * Builds pending requests by zipping three Singles: planned absences, TOIL requests and employee
 * summaries. It emits once all three succeed, and any failure fails the whole result. Requests are
 * grouped per employee in the order the summaries arrive. Sorting happens only within each group,
 * so the full list isn't ordered by date.
 */
package rota.timeline

import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.usecases.PlannedAbsenceListProvider
import features.absence.toil.domain.Toil
import features.employees.data2.EmployeeListRepository
import features.employees.domain.models.EmployeeSummary
import javax.inject.Inject
import toil.ToilUseCase
import pending.request.PendingRequest
import pending.request.PendingRequestPlannedAbsence
import pending.request.PendingRequestToil
import io.reactivex.rxjava3.core.Single

class TimelineItemsSource @Inject constructor(
    private val plannedAbsenceUseCase: PlannedAbsenceListProvider,
    private val toilUseCase: ToilUseCase,
    private val employeeSummaries: EmployeeListRepository,
) : TimelineSource {

    override fun invoke(): Single<List<PendingRequest>> = Single.zip(
        plannedAbsenceUseCase.findAll(),
        toilUseCase(),
        employeeSummaries.loadEmployees()
    ) { absences, toils, summaries -> combineTimeline(absences, toils, summaries) }

    // Per employee: their planned absences and TOIL requests, newest first
    private fun combineTimeline(
        plannedAbsences: List<PlannedAbsence>,
        toils: List<Toil>,
        summaries: List<EmployeeSummary>,
    ) = summaries.flatMap { summary ->
        val absences = plannedAbsences.filter { it.userId == summary.id }.map {
            // Matching is by userId against the summary id. An absence or TOIL request whose user
            // has no summary is dropped.
            PendingRequestPlannedAbsence(it, summary)
        }
        val toil = toils.filter { it.userId == summary.id }.map {
            PendingRequestToil(it, summary)
        }
        (absences + toil).sortedByDescending { it.date }
    }
}
