/*
 * Serializable, optional link strings for one employee: a self link, an image URL and URLs for
 * detail sections such as salary or contract.
 */
package features.employees.domain.models

import java.io.Serializable

/**
 * All default to null, so any subset may be supplied.
 */
data class EmployeeLinks(
        val self: String? = null,
        val imageUrl: String? = null,
        val managersUrl: String? = null,
        val contactsUrl: String? = null,
        val personalDetailsUrl: String? = null,
        val roleUrl: String? = null,
        val salaryUrl: String? = null,
        val sensitiveDetailsUrl: String? = null,
        val emergencyContactUrl: String? = null,
        val workTimePatternUrl: String? = null,
        val holidayEntitlementUrl: String? = null,
        val contractUrl: String? = null,
        val userRolesUrl: String? = null,
        val awardsUrl: String? = null,
        val pensionUrl: String? = null
) : Serializable
