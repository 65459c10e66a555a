/*
 * Carries a duration as optional days, hours and minutes, plus an integer unit that falls back to
 * 0 when absent.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class DurationDto2 {
    @SerializedName("days")
    val days: Double? = null

    @SerializedName("hours")
    val hours: Int? = null

    @SerializedName("minutes")
    val minutes: Int? = null

    @SerializedName("unit")
    val unit: Int = 0
}
