/*
 * Holds one employment contract read from JSON through Gson @SerializedName keys. Holiday
 * entitlement is nested as HolidayAmountDto and the holiday-year start as MonthDayDto. Every field
 * has an initializer, so a missing key stays null, or 0.0 for hoursPerWeek.
 */
package features.profile.remote

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class ContractDto {
    @SerializedName("type")
    val type: String? = null

    @SerializedName("holidayEntitlement")
    val holidayEntitlement: HolidayAmountDto? = null

    @SerializedName("holidayYearStart")
    val holidayYearStart: MonthDayDto? = null

    @SerializedName("hoursPerWeek")
    val hoursPerWeek: Double = 0.0

    @SerializedName("effectiveFromLocalDate")
    val effectiveFromLocalDate: LocalDate? = null

    @SerializedName("_links")
    val _links: HalLinksDto? = null
}
