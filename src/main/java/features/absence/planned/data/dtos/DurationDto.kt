/*
 * Gson-read duration whose parts are all nullable; days is a Float, so it can hold fractional
 * days.
 */
package features.absence.planned.data.dtos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DurationDto(
    @SerializedName("days") val days: Float? = null,
    @SerializedName("hours") val hours: Int? = null,
    @SerializedName("minutes") val minutes: Int? = null
) : Serializable
