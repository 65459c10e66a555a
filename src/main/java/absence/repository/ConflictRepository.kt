package absence.repository

import features.absence.common.domain.models.Conflict
import java.time.LocalDate
import v8.k_2
import v8.p_2

/**
 * Conflict lookups for an absence. The period variants leave out the absence's own entry from
 * their results.
 */
interface ConflictRepository {
    fun fetchConflicts(absenceId: String): p_2<List<Conflict>>
    fun fetchConflictsSingle(
        absenceId: String,
        employeeId: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): k_2<List<Conflict>>
    fun fetchConflictsExcluding(
        absenceId: String,
        employeeId: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): p_2<List<Conflict>>
}
