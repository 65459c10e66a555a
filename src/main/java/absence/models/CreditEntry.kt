/*
 * Gson model for one credit line: type, hours and minutes, plus a rate and description that stay
 * null when absent.
 */
package absence.models

import com.google.gson.annotations.SerializedName

class CreditEntry(
    @SerializedName("type") val type: String,
    @SerializedName("hours") val hours: Int,
    @SerializedName("minutes") val minutes: Int,
    @SerializedName("rate") val rate: Float? = null,
    @SerializedName("description") val description: String? = null
)
