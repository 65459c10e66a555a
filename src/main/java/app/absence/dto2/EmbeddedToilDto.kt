/*
 * Describes one entry in the embedded collection of a response. Every field is nullable and
 * defaults to null, so any key missing from the JSON simply stays null. It carries the time span,
 * duration, status, HAL links and nested records for creation, editing, credit and payment.
 */
package app.absence.dto2

import app.absence.dto.HalLinksDto
import app.absence.dto.HoursMinutesDto
import absence.models.CreditEntry
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * AuditEntry, EditInfo and PaidInfo do not override equals, so two entries compare equal only when
 * they share the same nested instances, not just the same nested values.
 */
data class EmbeddedToilDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("start") val start: LocalDateTime? = null,
    @SerializedName("end") val end: LocalDateTime? = null,
    @SerializedName("duration") val duration: HoursMinutesDto? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("employeeId") val employeeId: Int? = null,
    @SerializedName("createdAt") val createdAt: LocalDateTime? = null,
    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusReason") val statusReason: String? = null,
    @SerializedName("_links") val links: HalLinksDto? = null,
    @SerializedName("created") val created: AuditEntry? = null,
    @SerializedName("credit") val credits: List<CreditEntry>? = null,
    @SerializedName("edited")  val edited: EditInfo? = null,
    @SerializedName("paid" ) val paid: PaidInfo? = null

)
