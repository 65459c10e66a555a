/*
 * Contract for getting a planned absence summary by absence id.
 */
package dashboard

import dashboard.summary.PlannedAbsenceSummary
import io.reactivex.rxjava3.core.Single

interface PlannedAbsenceSource {

    fun getPlannedAbsence(absenceId: Int): Single<PlannedAbsenceSummary>

}
