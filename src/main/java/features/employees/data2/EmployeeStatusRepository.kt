/*
 * Contract for loading an employee's status, with a flag to refresh first.
 */
package features.employees.data2

import features.profile.domain.models.EmployeeStatus
import io.reactivex.rxjava3.core.Maybe

interface EmployeeStatusRepository {
    fun loadEmployeeStatus(employeeId: String, refresh: Boolean): Maybe<EmployeeStatus>
}
