/*
 * One time slot with optional start and end times and a public-holiday flag that defaults to
 * false. WorkingTimeChangeDto uses it for its start and end.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalTime

class WorkingTimeSlotDto {
    @SerializedName("startTime")
    val startTime: LocalTime? = null

    @SerializedName("endTime")
    val endTime: LocalTime? = null

    @SerializedName("isPublicHoliday")
    val isPublicHoliday: Boolean = false
}
