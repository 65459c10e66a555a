package features.profile.remote

import f4.c_2
import app.absence.dto.HalLinksDto

/**
 * employeeId defaults to 0 and variableWorker to false when absent.
 */
class EmployeeProfile {
    @c_2("employeeId") val employeeId: Int = 0
    @c_2("employeeGuid") val employeeGuid: String? = null
    /**
     * The nested profile body, under the HAL _embedded key.
     */
    @c_2("_embedded") val embedded: EmployeeProfileDto? = null
    @c_2("_links") val links: HalLinksDto? = null
    @c_2("variableWorker") val variableWorker: Boolean = false
    @c_2("companyId") val companyId: Int? = null
    @c_2("userTimeZone") val userTimeZone: String? = null
    @c_2("companyLocale") val companyLocale: String? = null
    @c_2("locale") val locale: String? = null
}
