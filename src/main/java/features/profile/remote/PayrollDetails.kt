/*
 * Gson model of payroll data: a payroll number, an optional Salary2 with amount and frequency, and
 * HAL links.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import app.absence.dto.HalLinksDto

class PayrollDetails {
    @SerializedName("payrollNumber")
    val payrollNumber: String? = null

    @SerializedName("salary")
    val salary: Salary2? = null

    @SerializedName("_links")
    val links: HalLinksDto? = null
}
