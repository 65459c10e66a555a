/*
 * Declares the asynchronous shift actions and employee lookup, as Single results or Completable
 * where nothing is returned.
 */
package features.shifts.ui

import features.employees.domain.models.EmployeeSummary
import features.shifts.domain.Shift
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ShiftDataSource {
    fun updateShift(shift: Shift): Single<Shift>
    fun acceptShift(shift: Shift): Completable
    fun deleteShift(shift: Shift): Single<Shift>
    fun declineShift(shift: Shift): Completable
    fun getEmployees(): Single<List<EmployeeSummary>>
    fun fetchShiftByUrl(url: String): Single<Shift>
}
