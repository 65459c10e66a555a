/*
 * Contract for fetching one employee summary, either by numeric id or by a string code.
 */
package features.employees.data2

import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Single

interface EmployeeRepository {
    fun getEmployee(employeeId: Int): Single<EmployeeSummary>
    fun getEmployeeByCode(code: String): Single<EmployeeSummary>
}
