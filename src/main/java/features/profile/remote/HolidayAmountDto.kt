/*
 * Like EntitlementDto, but the amount is a Double, so fractional values such as 2.5 survive
 * parsing.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class HolidayAmountDto {
    @SerializedName("amount")
    val amount: Double = 0.0

    @SerializedName("unit")
    val unit: String? = null
}
