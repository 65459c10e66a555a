/*
 * Pairs an employee summary with their company location, which is null when none was found.
 */
package legacy.cyrevel.employeeHub.fragments.ui

import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.CompanyLocation

class EmployeeLocation(
    val summary: EmployeeSummary,
    val location: CompanyLocation?
)
