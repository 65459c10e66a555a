/*
 * Pairs two nullable Gson-read durations, the deduction and the duration, each in DurationDto's
 * days, hours and minutes shape.
 */
package features.absence.planned.data.dtos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TimeOffDto(
    @SerializedName("deduction") val deduction: DurationDto? = null,
    @SerializedName("duration") val duration: DurationDto? = null
) : Serializable
