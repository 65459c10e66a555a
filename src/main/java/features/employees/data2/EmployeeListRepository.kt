package features.employees.data2

import features.employees.domain.models.EmployeeSummary
import io.reactivex.Single

/**
 * Loads the full employee list.
 */
interface EmployeeListRepository {
    fun loadEmployees(): Single<List<EmployeeSummary>>
}
