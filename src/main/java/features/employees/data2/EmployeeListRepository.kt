/*
 * Contract for loading the full employee list as one RxJava result.
 */
package features.employees.data2

import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Single

interface EmployeeListRepository {
    fun loadEmployees(): Single<List<EmployeeSummary>>
}
