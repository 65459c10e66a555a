package app.employees.api

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.UrlHrefDto

/**
 * Links of an employee.
 */
class EmployeeLinksDto(
    @SerializedName("self")
    val self: UrlHrefDto? = null,
    @SerializedName("icon")
    val icon: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/Managers")
    val managers: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/PersonalContacts")
    val personalContacts: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/PersonalDetails")
    val personalDetails: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/Role")
    val role: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/Salary")
    val salary: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/SensitiveDetails")
    val sensitiveDetails: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/EmergencyContact")
    val emergencyContact: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/WorkingTimePattern")
    val workingTimePattern: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/HolidayEntitlement")
    val holidayEntitlement: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/Contract")
    val contract: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/UserRoles")
    val userRoles: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/Awards")
    val awards: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/Pension")
    val pension: UrlHrefDto? = null,
)
