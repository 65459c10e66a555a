package app.absence.dto

import absence.dto.HolidayEntitlementDto
import com.google.gson.annotations.SerializedName

/**
 * Embedded form data: untyped absence types, plus entitlements read from the holidayAllowance key.
 */
data class EmbeddedAbsenceDetails(
    @SerializedName("absenceTypes") val absenceTypes: List<Any>?,
    @SerializedName("holidayAllowance") val holidayEntitlements: List<HolidayEntitlementDto>
)
