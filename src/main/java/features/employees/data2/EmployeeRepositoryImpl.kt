/*
 * Forwards both lookups to the app.staff employee repository. A lookup by code is served by its
 * getEmployeeByGuid, so the code is passed on as a guid.
 */
package features.employees.data2

import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class EmployeeRepositoryImpl @Inject constructor(
    private val employeeSource: app.staff.EmployeeRepository
) : EmployeeRepository {

    override fun getEmployee(employeeId: Int): Single<EmployeeSummary> {
        return employeeSource.getEmployee(employeeId)
    }

    override fun getEmployeeByCode(code: String): Single<EmployeeSummary> {
        return employeeSource.getEmployeeByGuid(code)
    }
}
