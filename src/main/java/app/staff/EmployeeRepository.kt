/*
 * Defines the lookups for employees, teams, managers and contracts, each returned as a Single
 * except clear and hasEmployees.
 */
package app.staff

import features.employees.domain.Team
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.Contract
import features.profile.domain.models.Manager
import io.reactivex.rxjava3.core.Single

interface EmployeeRepository {

    fun clear()

    fun hasEmployees(): Boolean
    fun getTeams(): Single<List<Team>>
    /**
     * Because forceRefresh defaults to true, a plain call asks for a refresh unless the caller
     * passes false.
     */
    fun getEmployees(includeTerminated: Boolean = false, forceRefresh: Boolean = true): Single<List<EmployeeSummary>>
    fun getEmployee(employeeId: Int): Single<EmployeeSummary>
    fun getEmployeeByGuid(guid: String): Single<EmployeeSummary>
    fun getManagers(employeeId: Int, url: String): Single<List<Manager>>
    fun getContract(url: String, employeeId: Int): Single<Contract>
}
