/*
 * Holiday entitlement for one period, giving the overall total, taken and remaining durations plus
 * a breakdown into items.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import java.time.LocalDate

/**
 * taken is the only property typed non-null; the period dates and the item list are all nullable.
 */
data class HolidayEntitlementDto(
    @SerializedName("periodStartLocalDate") val periodStartLocalDate: LocalDate?,
    @SerializedName("periodEndLocalDate") val periodEndLocalDate: LocalDate?,
    @SerializedName("remaining") val remaining: DurationDto?,
    @SerializedName("taken") val taken: DurationDto,
    @SerializedName("total") val total: DurationDto?,
    @SerializedName("items") val items: List<HolidayEntitlementItemDto>?
)
