/*
 * Passes the staff repository's employee Single straight through, with no filtering or mapping
 * here.
 */
package features.employees.data2

import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class EmployeeListRepositoryImpl @Inject constructor(
    private val employeeSource: app.staff.EmployeeRepository
) : EmployeeListRepository {

    override fun loadEmployees(): Single<List<EmployeeSummary>> {
        return employeeSource.getEmployees()
    }
}
