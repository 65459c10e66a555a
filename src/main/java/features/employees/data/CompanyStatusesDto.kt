package features.employees.data

import androidx.annotation.Keep

/**
 * Statuses of every employee of the company, keyed by employee guid.
 */
@Keep
data class CompanyStatusesDto(
    val employees: Map<String, EmployeeStatusDto> = emptyMap()
)
