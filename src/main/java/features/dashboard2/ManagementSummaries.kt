/*
 * Groups the manager-only summary cards; every field defaults to empty or null, so a partial set
 * can be built.
 */
package features.dashboard2

import dashboard.summary.CompanyRotasSummary
import dashboard.summary.ErrorSummary
import dashboard.summary.SimpleCountSummary
import features.absence.common.domain.models.EmployeesOffToday

data class ManagementSummaries(
    val errorSummaries: List<ErrorSummary> = emptyList(),
    val employeesOffToday: EmployeesOffToday? = null,
    val pendingRequests: SimpleCountSummary? = null,
    val companyRotasSummary: CompanyRotasSummary? = null
)
