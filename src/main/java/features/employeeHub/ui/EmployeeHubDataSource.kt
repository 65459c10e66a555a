package features.employeeHub.ui

import features.employees.domain.Team
import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Single

/**
 * Contract the employee hub screen loads from: each call emits one list of employees or teams.
 */
interface EmployeeHubDataSource {

    fun getEmployees(): Single<List<EmployeeSummary>>

    fun getTeams(): Single<List<Team>>
}
