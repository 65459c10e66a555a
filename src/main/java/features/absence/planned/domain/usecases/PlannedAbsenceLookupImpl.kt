/*
 * Answers id lookups by returning PlannedAbsenceRepository.observePlannedAbsences for that id; the
 * Maybe type allows the result to complete with no absence.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.domain.models.PlannedAbsence
import javax.inject.Inject
import io.reactivex.rxjava3.core.Maybe

class PlannedAbsenceLookupImpl @Inject constructor(
    private val dataSource: PlannedAbsenceRepository
) : PlannedAbsenceLookup {
    override fun findById(id: Int): Maybe<PlannedAbsence> {
        return dataSource.observePlannedAbsences(id)
    }
}
