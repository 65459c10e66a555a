package app.absence.dto

import absence.dto.HolidayEntitlementDto
import com.google.gson.annotations.SerializedName

/**
 * アブセンスの中に帰属する休暇情報
 *
 * @property entitlements 休暇情報
 */
class AbsenceEntitlements(
    @SerializedName("entitlements") val entitlements: List<HolidayEntitlementDto> = emptyList()
)
