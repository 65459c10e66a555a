/*
 * Builds the employee hub's lists from the employee repository, sorted by name, with statuses
 * attached when the status repository reports them enabled. Each call first asks whether statuses
 * are enabled, then fetches the list, then fetches the status map, chaining the three requests in
 * that order. Constructing the repository clears the status repository.
 */
package features.employeeHub.ui

import app.staff.EmployeeRepository
import app.staff.StatusRepository
import features.employees.domain.Team
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.EmployeeStatus
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class EmployeeHubRepository @Inject constructor(
    private val api: EmployeeRepository,
    private val statusRepository: StatusRepository
) : EmployeeHubDataSource {

    init {
        // Called at construction, before any getEmployees or getTeams call on this instance.
        statusRepository.clear()
    }

    private class EmployeeSummaryComparator : Comparator<EmployeeSummary> {
        override fun compare(o1: EmployeeSummary, o2: EmployeeSummary) = compareValues(o1.name.fullName, o2.name.fullName)
    }

    /**
     * Sorts by full name. When statuses are on, every employee gets a status: its map entry, or
     * EmployeeStatus(null) when the guid is missing or maps to null. With statuses off, the sorted
     * employees are returned unchanged.
     */
    private fun applyStatuses(
        hasStatuses: Boolean,
        employees: List<EmployeeSummary>,
        statuses: Map<String, EmployeeStatus?>
    ): List<EmployeeSummary> {
        val employeesSorted = employees.sortedWith(EmployeeSummaryComparator())
        return employeesSorted.map { employee ->
            if (hasStatuses) {
                val statusMaybe = statuses[employee.guid]
                val status = if (statusMaybe != null) statusMaybe else EmployeeStatus(null)
                employee.copy(status = status)
            } else {
                employee
            }
        }
    }

    override fun getEmployees(): Single<List<EmployeeSummary>> {
        // The status map is fetched even when statuses are disabled; it is then ignored.
        return statusRepository.isEnabled().flatMap { hasStatuses ->
            api.getEmployees()
                .flatMap { employees -> attachStatuses(hasStatuses, employees) }
        }
    }

    private fun attachStatuses(
        hasStatuses: Boolean,
        employees: List<EmployeeSummary>
    ): Single<List<EmployeeSummary>> {
        return statusRepository.getStatuses().map { statuses -> buildEmployeeList(hasStatuses, employees, statuses) }
    }

    private fun buildEmployeeList(
        hasStatuses: Boolean,
        employees: List<EmployeeSummary>,
        statuses: Map<String, EmployeeStatus?>
    ): List<EmployeeSummary> {
        applyStatuses(hasStatuses, employees, statuses)
        val employeesSorted = employees.sortedWith(Comparator { o1, o2 ->
            compareValues(o1.name.fullName, o2.name.fullName)
        })
        // Same mapping as applyStatuses. For example, statuses on with an empty map gives each
        // employee EmployeeStatus(null).
        return employeesSorted.map { employee ->
            if (hasStatuses) {
                val statusMaybe = statuses[employee.guid]
                val status = if (statusMaybe != null) statusMaybe else EmployeeStatus(null)
                employee.copy(status = status)
            } else {
                employee
            }
        }
    }

    override fun getTeams(): Single<List<Team>> {
        return statusRepository.isEnabled().flatMap { hasStatuses ->
            api.getTeams().flatMap { teams -> attachTeamStatuses(hasStatuses, teams) }
        }
    }

    private fun attachTeamStatuses(
        hasStatuses: Boolean,
        teams: List<Team>
    ): Single<List<Team>> {
        return statusRepository.getStatuses().map { statuses -> buildTeamList(teams, hasStatuses, statuses) }
    }

    private fun buildTeamList(
        teams: List<Team>,
        hasStatuses: Boolean,
        statuses: Map<String, EmployeeStatus?>
    ): List<Team> {
        // Teams are sorted by name, and each team's employees are sorted and given statuses
        // separately.
        val teamsSorted = teams.sortedWith(Comparator { o1, o2 -> compareValues(o1.name, o2.name) })
        return teamsSorted.map { team ->
            if (hasStatuses) {
                // true is passed because this branch already checked hasStatuses.
                team.copy(employees = applyStatuses(true, team.employees, statuses))
            } else {
                team
            }
        }
    }
}
