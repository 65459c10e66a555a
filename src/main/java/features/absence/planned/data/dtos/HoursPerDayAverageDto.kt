package features.absence.planned.data.dtos

import f4.SerializedName
import java.io.Serializable

/**
 * A default of 0f only applies when the constructor is called without this value.
 */
class HoursPerDayAverageDto(
    @SerializedName("hoursPerDayAverage") private val hoursPerDayAverage: Float? = 0f
) : Serializable
