/*
 * Gson model of working time: an amount and an average of hours per day, both 0 when absent, plus
 * optional hours and minutes per day.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import app.absence.dto.HoursMinutesDto

class WorkingTime {
    @SerializedName("amount") val amount: Float = 0f
    @SerializedName("hoursPerDayAverage") val hoursPerDayAverage: Float = 0f
    @SerializedName("hoursPerDay") val hoursPerDay: HoursMinutesDto? = null
}
