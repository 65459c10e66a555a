/*
 * A day and month with no year; both default to 0 when absent.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class MonthDayDto {
    @SerializedName("day")
    val day: Int = 0

    @SerializedName("month")
    val month: Int = 0
}
