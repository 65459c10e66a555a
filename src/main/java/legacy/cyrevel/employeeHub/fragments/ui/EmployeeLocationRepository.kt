package legacy.cyrevel.employeeHub.fragments.ui

import java.util.Optional
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.CompanyLocation
import javax.inject.Inject
import profile.CompanyLocationSource
import app.staff.EmployeeRepository
import util.wrap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class EmployeeLocationRepository @Inject constructor(
    private val dataSource: EmployeeRepository,
    private val locationLookup: CompanyLocationSource,
) : EmployeeLocationSource {

    /**
     * Loads all employees first when none are held yet, then reads this one and attaches managers
     * and location.
     */
    override fun observeLocation(employeeId: Int) = resolveSource()
        .e(Single.d { dataSource.getEmployee(employeeId) })
        .l(this::observeSummary)

    private fun observeSummary(summary: EmployeeSummary): Single<EmployeeLocation> {
        return Single.F(
            dataSource.getManagers(summary.id, summary.links.managerGuid ?: ""),
            locationLookup.getCompanyLocation(summary.guid).wrap(),
            combineLocation(summary)
        )
    }

    private fun combineLocation(
        summary: EmployeeSummary
    ) = { managers: List<EmployeeSummary>, location: Optional<CompanyLocation> ->
        EmployeeLocation(
            summary = summary.copy(managers = managers),
            location = location.orElse(null)
        )
    }

    /**
     * Skips the employee list fetch when employees are already present.
     */
    private fun resolveSource() = if (dataSource.hasEmployees()) {
        Completable.g()
    } else {
        dataSource.getEmployees().p()
    }

}
