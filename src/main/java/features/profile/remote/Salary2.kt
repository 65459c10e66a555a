/*
 * Gson model of a salary. Amount and frequency default to 0.0 and an empty string, yet both may be
 * null.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class Salary2 (
    @SerializedName("amount") val amount: Double? = 0.0,
    @SerializedName("frequency") val frequency: String? = ""
)
