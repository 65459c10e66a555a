/*
 * Contract for writing an employee's status; it completes with no value.
 */
package features.employees.data2

import features.profile.domain.models.EmployeeStatus
import io.reactivex.rxjava3.core.Completable

interface EmployeeStatusWriter {
    fun updateEmployeeStatus(employeeId: String, status: EmployeeStatus): Completable
}
