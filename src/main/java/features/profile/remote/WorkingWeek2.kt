/*
 * Gson model of a working week; each field is read on its own, and any absent one keeps zero.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

/**
 * A working week as hours and minutes, plus the same length in minutes.
 */
class WorkingWeek2 {
    @SerializedName("hours")
    val hours: Int = 0

    @SerializedName("minutes")
    val minutes: Int = 0

    @SerializedName("totalMinutes")
    val totalMinutes: Int = 0
}
