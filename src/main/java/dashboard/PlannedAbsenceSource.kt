package dashboard

import dashboard.summary.PlannedAbsenceSummary
import v8.Single

/**
 * Looks up a planned absence summary by its id.
 */
interface PlannedAbsenceSource {

    fun getPlannedAbsence(absenceId: Int): Single<PlannedAbsenceSummary>

}
