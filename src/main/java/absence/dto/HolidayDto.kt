package absence.dto

import f4.c_2
import features.absence.planned.data.dtos.DurationDto
import features.absence.planned.data.dtos.EntitlementDeductionDto
import features.absence.planned.data.dtos.TimeOffDto
import app.absence.dto.HalLinksDto
import java.time.LocalDate
import java.time.LocalTime

/**
 * Every field has a default, so a key missing from the payload leaves that field null, and a
 * missing id becomes "-1".
 */
data class HolidayDto (
    @c_2("duration")
    val duration: DurationDto? = null,

    @c_2("reviewReasons")
    val reviewReasons: List<ReviewReasonDto>? = null,

    @c_2("approvedLocalDate")
    private val approvedLocalDate: LocalDate? = null,

    @c_2("absenceStatus")
    val absenceStatus: String? = null,

    @c_2("createdLocalDate")
    private val createdLocalDate: LocalDate? = null,

    @c_2("id")
    val id: String = "-1",

    @c_2("type")
    val type: String? = null,

    @c_2("status")
    val status: String? = null,

    @c_2("startLocalDate")
    val startLocalDate: LocalDate? = null,

    @c_2("startLocalTime")
    val startLocalTime: LocalTime? = null,

    @c_2("startPartOfDay")
    val startPartOfDay: String? = null,

    @c_2("endLocalDate")
    val endLocalDate: LocalDate? = null,

    @c_2("endLocalTime")
    val endLocalTime: LocalTime? = null,

    @c_2("endPartOfDay")
    val endPartOfDay: String? = null,

    @c_2("requestedLocalDate")
    private val requestedLocalDate: LocalDate? = null,

    @c_2("description")
    private val description: String? = null,

    @c_2("details")
    private val details: String? = null,

    @c_2("entitlementDeductions")
    val entitlementDeductions: List<EntitlementDeductionDto>? = null,

    @c_2("_links")
    val links: HalLinksDto? = null,

    @c_2("declineReason")
    val declineReason: String? = null,

    @c_2("_embedded")
    val embedded: AbsenceEmbeddedDto? = null,

    @c_2("timeOff")
    val timeOff: TimeOffDto? = null
){

    /**
     * The description wins when present; the details are used only when the description is null.
     */
    val descriptionOrDetails: String?
        get() = description ?: details

    /**
     * This hand-written version stands in for the generated one. It prints startPartOfDay under
     * the label "startPartOfLocalDay", and it includes the private fields.
     */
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
