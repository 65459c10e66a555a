/*
 * Passes conflict queries to the planned-absence data source. Range queries drop conflicts whose
 * absenceId equals the given one. fetchConflictsSingle delegates to fetchConflictsExcluding, so
 * both apply the same filter and differ only in the reactive type.
 */
package absence.repository

import features.absence.common.domain.models.Conflict
import features.absence.planned.data.ConflictDataSource
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ConflictRepositoryImpl @Inject constructor(
    private val plannedAbsenceRepository: ConflictDataSource,
) : ConflictRepository {

    override fun fetchConflicts(absenceId: String): Single<List<Conflict>> {
        return plannedAbsenceRepository.getConflicts(absenceId)
    }

    override fun fetchConflictsSingle(
        absenceId: String,
        employeeId: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Observable<List<Conflict>> {
        return fetchConflictsExcluding(absenceId, employeeId, startDate, endDate).toObservable()
    }

    override fun fetchConflictsExcluding(
        absenceId: String,
        employeeId: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Single<List<Conflict>> {
        // Fetches every conflict in the period, then filters. For example, conflicts with absence
        // ids A, B, A and absenceId A leave only B. Errors from the data source pass through
        // unchanged.
        return plannedAbsenceRepository
            .getConflictsInPeriod(employeeId, startDate, endDate)
            .map { conflicts -> excludeAbsence(absenceId, conflicts) }
    }

    companion object {
        /**
         * Keeps order; an empty input gives an empty list, and if nothing matches every conflict
         * is returned.
         */
        private fun excludeAbsence(
            absenceId: String,
            conflicts: List<Conflict>,
        ): List<Conflict> = conflicts.filter { it.absenceId != absenceId }
    }
}
