/*
 * Gson model of one absence record: dates, times and parts of day for both ends, statuses, review
 * reasons, entitlement deductions, HAL links, and an embedded absence type and employee. Every
 * constructor parameter has a default, so the class can be built empty. Private fields are still
 * filled from JSON, but callers reach them only through descriptionOrDetails and toString.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import features.absence.planned.data.dtos.EntitlementDeductionDto
import features.absence.planned.data.dtos.TimeOffDto
import app.absence.dto.HalLinksDto
import java.time.LocalDate
import java.time.LocalTime

/**
 * Because all parameters are defaulted, Kotlin also generates a no-argument constructor, which
 * Gson uses before setting fields, so a record with no "id" key keeps "-1" rather than null.
 */
data class HolidayDto (
    @SerializedName("duration")
    val duration: DurationDto? = null,

    @SerializedName("reviewReasons")
    val reviewReasons: List<ReviewReasonDto>? = null,

    @SerializedName("approvedLocalDate")
    private val approvedLocalDate: LocalDate? = null,

    @SerializedName("absenceStatus")
    val absenceStatus: String? = null,

    @SerializedName("createdLocalDate")
    private val createdLocalDate: LocalDate? = null,

    @SerializedName("id")
    val id: String = "-1",

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("startLocalDate")
    val startLocalDate: LocalDate? = null,

    @SerializedName("startLocalTime")
    val startLocalTime: LocalTime? = null,

    @SerializedName("startPartOfDay")
    val startPartOfDay: String? = null,

    @SerializedName("endLocalDate")
    val endLocalDate: LocalDate? = null,

    @SerializedName("endLocalTime")
    val endLocalTime: LocalTime? = null,

    @SerializedName("endPartOfDay")
    val endPartOfDay: String? = null,

    @SerializedName("requestedLocalDate")
    private val requestedLocalDate: LocalDate? = null,

    @SerializedName("description")
    private val description: String? = null,

    @SerializedName("details")
    private val details: String? = null,

    @SerializedName("entitlementDeductions")
    val entitlementDeductions: List<EntitlementDeductionDto>? = null,

    @SerializedName("_links")
    val links: HalLinksDto? = null,

    @SerializedName("declineReason")
    val declineReason: String? = null,

    @SerializedName("_embedded")
    val embedded: AbsenceEmbeddedDto? = null,

    @SerializedName("timeOff")
    val timeOff: TimeOffDto? = null
){

    // Prefers description and falls back to details, and is null only when both are null or
    // missing. Example: description null and details "x" give "x".
    val descriptionOrDetails: String?
        get() = description ?: details

    // Lists every property in declaration order, private ones included; startPartOfDay prints
    // under the label startPartOfLocalDay and links under _links, so log searches need those
    // labels.
    override fun toString(): String {
        return "HolidayDto(" +
                "duration=$duration, " +
                "reviewReasons=$reviewReasons, " +
                "approvedLocalDate=$approvedLocalDate, " +
                "absenceStatus=$absenceStatus, " +
                "createdLocalDate=$createdLocalDate, " +
                "id=$id, " +
                "type=$type, " +
                "status=$status, " +
                "startLocalDate=$startLocalDate, " +
                "startLocalTime=$startLocalTime, " +
                "startPartOfLocalDay=$startPartOfDay, " +
                "endLocalDate=$endLocalDate, " +
                "endLocalTime=$endLocalTime, " +
                "endPartOfDay=$endPartOfDay, " +
                "requestedLocalDate=$requestedLocalDate, " +
                "description=$description, " +
                "details=$details, " +
                "entitlementDeductions=$entitlementDeductions, " +
                "_links=$links, " +
                "declineReason=$declineReason, " +
                "embedded=$embedded, " +
                "timeOff=$timeOff" +
                ")"
    }
}
