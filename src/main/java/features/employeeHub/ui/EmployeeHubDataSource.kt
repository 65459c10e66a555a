package features.employeeHub.ui

import features.employees.domain.Team
import features.employees.domain.models.EmployeeSummary
import v8.p_2

/**
 * Sources of employee and team lists for the hub screen.
 */
interface EmployeeHubDataSource {

    fun getEmployees(): p_2<List<EmployeeSummary>>

    fun getTeams(): p_2<List<Team>>
}
