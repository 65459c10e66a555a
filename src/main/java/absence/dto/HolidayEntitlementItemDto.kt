/*
 * One typed breakdown of holiday entitlement, listed in HolidayEntitlementDto.items, with every
 * field nullable.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto

data class HolidayEntitlementItemDto(
    @SerializedName("type") val type: String?,
    @SerializedName("total") val total: DurationDto?,
    @SerializedName("remaining") val remaining: DurationDto?,
    @SerializedName("taken") val taken: DurationDto?
)
