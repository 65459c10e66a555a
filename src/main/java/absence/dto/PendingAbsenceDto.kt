/*
 * Immutable model of one pending absence parsed from JSON. It carries dates, optional clock times
 * or day parts, a duration and any entitlement deductions. The related employee, absence type and
 * hours-per-day average come through the embedded PendingAbsenceEmbeddedItemsDto.
 */
package absence.dto

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import features.absence.planned.data.dtos.EntitlementDeductionDto
import java.time.LocalDate
import java.time.LocalTime

/**
 * Because the displayDescription fallback checks only for null, a description that is present but
 * blank still wins over details.
 */
data class PendingAbsenceDto(
    @SerializedName("id") val id: String?,
    @SerializedName("startLocalDate") val startLocalDate: LocalDate?,
    @SerializedName("startPartOfDay") val startPartOfDay: String?,
    @SerializedName("startLocalTime") val startLocalTime: LocalTime?,
    @SerializedName("endLocalDate") val endLocalDate: LocalDate?,
    @SerializedName("endPartOfDay") val endPartOfDay: String?,
    @SerializedName("endLocalTime") val endLocalTime: LocalTime?,
    @SerializedName("requestedLocalDate") val requestedLocalDate: LocalDate?,
    @SerializedName("description") val description: String?,
    @SerializedName("details") val details: String?,
    @SerializedName("duration") val duration: DurationDto?,
    @SerializedName("entitlementDeductions") val entitlementDeductions: List<EntitlementDeductionDto>?,
    @SerializedName("_links") val links: HalLinksDto?,
    @SerializedName("_embedded") val embedded: PendingAbsenceEmbeddedItemsDto?
) {
    // Falls back to details when no description is present
    val displayDescription: String?
        get() = description ?: details
}
