/*
 * Carries one average hours-per-day figure, which defaults to 0f when built without an argument.
 */
package features.absence.planned.data.dtos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HoursPerDayAverageDto(
    @SerializedName("hoursPerDayAverage") private val hoursPerDayAverage: Float? = 0f
) : Serializable
