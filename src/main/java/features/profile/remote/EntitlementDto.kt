/*
 * Holds an integer amount with a string unit; amount falls back to 0 when missing.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class EntitlementDto {
    @SerializedName("amount")
    val amount: Int = 0

    @SerializedName("unit")
    val unit: String? = null
}
