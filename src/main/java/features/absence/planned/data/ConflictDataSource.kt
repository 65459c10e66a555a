package features.absence.planned.data

import features.absence.common.domain.models.Conflict
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import v8.p_2

/**
 * Conflict reads by String employee id or by Int id with an inclusive date range; callers must
 * pass matching types.
 */
interface ConflictDataSource {
    fun getPlannedAbsences(): p_2<List<PlannedAbsence>>

    fun getConflictCount(): p_2<Int>

    fun getConflicts(employeeId: String): p_2<List<Conflict>>

    fun getConflictsInPeriod(employeeId: Int, start: LocalDate, end: LocalDate): p_2<List<Conflict>>
}
