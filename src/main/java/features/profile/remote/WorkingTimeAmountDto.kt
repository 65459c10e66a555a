/*
 * A working-time amount with a fractional amount and an integer unit code; absent keys give 0.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class WorkingTimeAmountDto {
    @SerializedName("amount")
    val amount: Double = 0.0

    @SerializedName("unit")
    val unit: Int = 0
}
