/*
 * Declares how to fetch one employee's day details asynchronously, plus two permission flags for
 * adding and deleting.
 */
package features.absence.planned.ui

import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface PlannedAbsenceAccess {
    fun observeDayDetails(employeeId: Int, date: LocalDate): Single<OtherAbsenceViewModel>
    val canAdd: Boolean
    val canDelete: Boolean
}
