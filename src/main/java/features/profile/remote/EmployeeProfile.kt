/*
 * Gson model of an employee profile: numeric and GUID identifiers, the embedded profile DTO, HAL
 * links, a variable-worker flag, a company id, and the user's time zone and locales.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import app.absence.dto.HalLinksDto

class EmployeeProfile {
    /**
     * Defaults to 0, so a missing id reads as 0.
     */
    @SerializedName("employeeId") val employeeId: Int = 0
    @SerializedName("employeeGuid") val employeeGuid: String? = null
    @SerializedName("_embedded") val embedded: EmployeeProfileDto? = null
    @SerializedName("_links") val links: HalLinksDto? = null
    @SerializedName("variableWorker") val variableWorker: Boolean = false
    /**
     * Unlike employeeId, this is nullable, so a missing company reads as null rather than 0.
     */
    @SerializedName("companyId") val companyId: Int? = null
    @SerializedName("userTimeZone") val userTimeZone: String? = null
    @SerializedName("companyLocale") val companyLocale: String? = null
    @SerializedName("locale") val locale: String? = null
}
