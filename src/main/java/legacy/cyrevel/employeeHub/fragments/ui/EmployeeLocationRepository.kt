/*
 * Loads one employee together with their managers and company location. The full employee list is
 * fetched first, but only when the repository holds none. The single employee is then read, and
 * its managers and location are requested together and merged into one EmployeeLocation.
 */
package legacy.cyrevel.employeeHub.fragments.ui

import java.util.Optional
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.CompanyLocation
import features.profile.domain.models.Manager
import javax.inject.Inject
import profile.CompanyLocationSource
import app.staff.EmployeeRepository
import app.util3.toOptional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class EmployeeLocationRepository @Inject constructor(
    private val dataSource: EmployeeRepository,
    private val locationLookup: CompanyLocationSource,
) : EmployeeLocationSource {

    /**
     * resolveSource checks hasEmployees when this method is called. The defer makes getEmployee
     * run only after the list load completes, not while the chain is being built.
     */
    override fun observeLocation(employeeId: Int) = resolveSource()
        .andThen(Single.defer { dataSource.getEmployee(employeeId) })
        .flatMap(this::observeSummary)

    private fun observeSummary(summary: EmployeeSummary): Single<EmployeeLocation> {
        // zip runs both requests. A missing managers URL is passed as an empty string, and an
        // empty Optional location becomes null in the result.
        return Single.zip(
            dataSource.getManagers(summary.id, summary.links.managersUrl ?: ""),
            locationLookup.getCompanyLocation(summary.guid).toOptional(),
            combineLocation(summary)
        )
    }

    private fun combineLocation(
        summary: EmployeeSummary
    ) = { managers: List<Manager>, location: Optional<CompanyLocation> ->
        EmployeeLocation(
            summary = summary.copy(managers = managers),
            location = location.orElse(null)
        )
    }

    private fun resolveSource() = if (dataSource.hasEmployees()) {
        Completable.complete()
    } else {
        dataSource.getEmployees().ignoreElement()
    }

}
