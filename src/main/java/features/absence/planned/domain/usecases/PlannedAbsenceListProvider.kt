package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import v8.p_2

/**
 * Exposes all planned absences along with a separate count.
 */
interface PlannedAbsenceListProvider {
    fun findAll(): p_2<List<PlannedAbsence>>

    val count: p_2<Int>
}
