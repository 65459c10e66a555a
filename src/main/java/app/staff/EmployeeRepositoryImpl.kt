/*
 * Serves employee data from EmployeeApi and keeps two in-memory caches: employee summary lists
 * keyed by the includeTerminated flag, and a Single holding the built teams. getEmployees fills
 * the list cache. getEmployee and getEmployeeByGuid search the merged cached lists and fall back
 * to a single-employee request. getManagers and getContract use a link from the caller when one is
 * given; otherwise they first resolve the employee and use the link on its summary. clear empties
 * both caches.
 */
package app.staff

import app.cache.Cache
import app.employees.api.EmployeeDto
import app.employees.api.toEmployeeSummary
import app.employees.api.EmployeesResponse
import app.profile.ProfileMapper
import features.employees.domain.Team
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.Contract
import features.profile.domain.models.Manager
import features.profile.remote.Employment
import features.profile.remote.ManagerMapper
import features.profile.remote.ManagersResponseDto
import java.time.Duration
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class EmployeeRepositoryImpl @Inject constructor(
    private val api: EmployeeApi,
    cacheFactory: Cache.CacheFactory
) : EmployeeRepository {

    /**
     * Two slots cover both keys, true and false, so lists with and without terminated employees
     * sit side by side with a 15-minute ttl.
     */
    private val employeesCache: Cache<Boolean, List<EmployeeSummary>> = cacheFactory.create(2, Duration.ofMinutes(15))
    /**
     * An empty list means the teams are not loaded yet. buildTeams replaces this with the built
     * teams.
     */
    private var teamsCache: Single<List<Team>> = Single.just(emptyList())

    override fun clear() {
        teamsCache = Single.just(emptyList())
        employeesCache.clear()
    }

    override fun hasEmployees(): Boolean {
        return employees().isNotEmpty()
    }

    /**
     * A non-empty cached value is returned again, and an empty one triggers loadTeams. So a team
     * list that builds empty is fetched again on every call.
     */
    override fun getTeams(): Single<List<Team>> {
        return teamsCache.flatMap { cached ->
            if (cached.isNotEmpty()) teamsCache else loadTeams()
        }
    }

    /**
     * The cache is read only when forceRefresh is false. For example, getEmployees(true, false)
     * with a stored true entry returns that entry without a request. Otherwise the API result is
     * mapped and, on success, stored under the includeTerminated key.
     */
    override fun getEmployees(includeTerminated: Boolean, forceRefresh: Boolean): Single<List<EmployeeSummary>> {
        val cached = employeesCache.get(includeTerminated)
        if (!forceRefresh && cached != null) {
            return Single.just(cached)
        }
        return api.getEmployees(includeTerminated)
            .map { toEmployeeSummaries(it) }
            .doOnSuccess { cacheEmployees(includeTerminated, it) }
    }

    /**
     * After distinctBy each id occurs once, so last returns that single entry. A miss, including
     * an empty cache, loads the employee by id.
     */
    override fun getEmployee(employeeId: Int): Single<EmployeeSummary> {
        val employees = employees()
        return if (employees.any { it.id == employeeId }) {
            val employee = employees().last { it.id == employeeId }
            Single.just(employee)
        } else {
            loadEmployee(employeeId)
        }
    }

    override fun getEmployeeByGuid(guid: String): Single<EmployeeSummary> {
        val employees = employees()
        return if (employees.any { it.guid == guid }) {
            val employee = employees().last { it.guid == guid }
            Single.just(employee)
        } else {
            api.getEmployeeByGuid(guid).map { toSummaryByGuid(it) }
        }
    }

    /**
     * A non-empty url is fetched directly. An empty one resolves the employee, from the cache or
     * the API, and follows its managersUrl.
     */
    override fun getManagers(employeeId: Int, url: String): Single<List<Manager>> {
        return if (url.isNotEmpty()) {
            loadManagers(url)
        } else {
            getEmployee(employeeId).flatMap { loadManagersForSummary(it) }
        }
    }

    /**
     * A non-empty url is fetched as an Employment and mapped by ProfileMapper. An empty one
     * resolves the employee and uses the contractUrl on its summary.
     */
    override fun getContract(url: String, employeeId: Int): Single<Contract> {
        return if (url.isNotEmpty()) {
            api.getEmployeeDtoByUrl(url)
                .map(::toContractFromSource)
        } else {
            getEmployee(employeeId).flatMap { summary ->
                loadContractFor(summary)!!
            }
        }
    }

    /**
     * Flattens both cached lists into one. distinctBy keeps the first summary seen for each id, so
     * an employee present in both lists appears once.
     */
    private fun employees(): List<EmployeeSummary> {
        return employeesCache.values().flatten().distinctBy { it.id }
    }

    private fun toEmployeeSummaries(response: EmployeesResponse): List<EmployeeSummary> {
        return response.embedded?.employees.orEmpty().map { it.toEmployeeSummary() }
    }

    private fun cacheEmployees(includeTerminated: Boolean, employees: List<EmployeeSummary>) {
        employeesCache.put(includeTerminated, employees)
    }

    private fun loadManagersForSummary(summary: EmployeeSummary): Single<List<Manager>> {
        return loadManagers(summary.links.managersUrl ?: "")
    }

    private fun loadManagers(url: String): Single<List<Manager>> {
        return api.getEmployeeSummaryByUrl(url).map { toManagers(it) }
    }

    private fun toManagers(response: ManagersResponseDto): List<Manager> {
        return response.embedded?.collection.orEmpty().map { ManagerMapper.toManager(it) }
    }

    private fun loadTeams(): Single<List<Team>> {
        // Uses the default includeTerminated = false, so terminated employees are never placed in
        // teams.
        return api.getEmployees().map { buildTeams(it) }
    }

    /**
     * TeamMapper builds the teams. Each team then gets the summaries whose teamIds contain its id;
     * for example, teamIds [1, 2] puts that employee in teams 1 and 2 if both were built. Storing
     * the result in teamsCache here is what lets getTeams reuse it.
     */
    private fun buildTeams(response: EmployeesResponse): List<Team> {
        val teams = TeamMapper.toTeams(response.embedded?.employees.orEmpty())
        val employees = toEmployeeSummaries(response)
        for (team in teams) {
            team.employees = employees.filter { it.teamIds.contains(team.id) }
        }
        teamsCache = Single.just(teams)
        return teams
    }

    private fun loadEmployee(employeeId: Int): Single<EmployeeSummary> {
        return api.getEmployee(employeeId).map { toEmployeeSummary(it) }
    }

    private fun toEmployeeSummary(dto: EmployeeDto): EmployeeSummary {
        return dto.toEmployeeSummary()
    }

    private fun toSummaryByGuid(dto: EmployeeDto): EmployeeSummary {
        return dto.toEmployeeSummary()
    }

    private fun toContractFromSource(employment: Employment): Contract {
        return ProfileMapper.toContract(employment)
    }

    private fun loadContractFor(summary: EmployeeSummary): Single<Contract>? {
        val url = summary.links.contractUrl
        return if (url != null) {
            api.getEmployeeDtoByUrl(url).map { toContract(it) }
        } else null
    }

    private fun toContract(dto: Employment): Contract {
        return ProfileMapper.toContract(dto)
    }
}
