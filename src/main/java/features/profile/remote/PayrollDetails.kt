package features.profile.remote

import f4.c_2
import app.absence.dto.HalLinksDto

/**
 * Payroll fields are null when the response leaves them out.
 */
class PayrollDetails {
    @c_2("payrollNumber")
    val payrollNumber: String? = null

    @c_2("salary")
    val salary: Salary2? = null

    @c_2("_links")
    val links: HalLinksDto? = null
}
