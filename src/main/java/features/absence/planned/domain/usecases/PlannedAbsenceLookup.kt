package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import v8.h_2

/**
 * Looks up planned absences by numeric id.
 */
interface PlannedAbsenceLookup {
    fun findById(id: Int): h_2<PlannedAbsence>
}
