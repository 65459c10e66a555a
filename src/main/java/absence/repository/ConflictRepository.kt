/*
 * Declares conflict lookups: by absence id alone, or for an employee's date range with one absence
 * left out, in both Single and Observable form.
 */
package absence.repository

import features.absence.common.domain.models.Conflict
import java.time.LocalDate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ConflictRepository {
    fun fetchConflicts(absenceId: String): Single<List<Conflict>>
    /**
     * Observable form of the range lookup; in the implementation it wraps fetchConflictsExcluding.
     */
    fun fetchConflictsSingle(
        absenceId: String,
        employeeId: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Observable<List<Conflict>>
    fun fetchConflictsExcluding(
        absenceId: String,
        employeeId: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Single<List<Conflict>>
}
