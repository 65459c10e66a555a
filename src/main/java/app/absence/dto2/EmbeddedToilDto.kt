package app.absence.dto2

import app.absence.dto.HalLinksDto
import app.absence.dto.HoursMinutesDto
import absence.models.CreditEntry
import f4.c_2
import java.time.LocalDateTime

/**
 * Every field is nullable with a null default, so any subset of the JSON keys maps without error.
 */
data class EmbeddedToilDto(
    @c_2("id") val id: String? = null,
    @c_2("start") val start: LocalDateTime? = null,
    @c_2("end") val end: LocalDateTime? = null,
    @c_2("duration") val duration: HoursMinutesDto? = null,
    @c_2("notes") val notes: String? = null,
    @c_2("userId") val userId: Int? = null,
    @c_2("employeeId") val employeeId: Int? = null,
    @c_2("createdAt") val createdAt: LocalDateTime? = null,
    @c_2("createdBy") val createdBy: String? = null,
    @c_2("status") val status: String? = null,
    @c_2("statusReason") val statusReason: String? = null,
    @c_2("_links") val links: HalLinksDto? = null,
    @c_2("created") val created: AuditEntry? = null,
    @c_2("credit") val credits: List<CreditEntry>? = null,
    @c_2("edited")  val edited: EditInfo? = null,
    @c_2("paid" ) val paid: PaidInfo? = null

)
