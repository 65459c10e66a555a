/*
 * Declares reads of planned absences and conflicts, each as an RxJava Single; conflicts are keyed
 * by a String employee id, but by an Int id for date ranges.
 */
package features.absence.planned.data

import features.absence.common.domain.models.Conflict
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import io.reactivex.rxjava3.core.Single

interface ConflictDataSource {
    fun getPlannedAbsences(): Single<List<PlannedAbsence>>

    fun getConflictCount(): Single<Int>

    fun getConflicts(employeeId: String): Single<List<Conflict>>

    fun getConflictsInPeriod(employeeId: Int, start: LocalDate, end: LocalDate): Single<List<Conflict>>
}
