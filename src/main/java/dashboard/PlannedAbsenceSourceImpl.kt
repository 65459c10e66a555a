/*
 * Looks up a planned absence by id and wraps it in a PlannedAbsenceSummary. When the lookup
 * completes empty, the summary wraps null, so the Single still emits.
 */
package dashboard

import dashboard.summary.PlannedAbsenceSummary
import features.absence.planned.domain.usecases.PlannedAbsenceLookup
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

internal class PlannedAbsenceSourceImpl @Inject constructor(
    private val plannedAbsenceService: PlannedAbsenceLookup
) : PlannedAbsenceSource {

    override fun getPlannedAbsence(absenceId: Int): Single<PlannedAbsenceSummary> =
        plannedAbsenceService.findById(absenceId)
            .map { PlannedAbsenceSummary(it) }
            .defaultIfEmpty(PlannedAbsenceSummary(null))

}
