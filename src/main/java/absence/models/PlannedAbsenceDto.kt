/*
 * Gson model for a planned absence with start, end, duration and notes, each nullable and private
 * to the class.
 */
package absence.models

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto

class PlannedAbsenceDto(
    @SerializedName("start")
    private val start: String?,
    @SerializedName("end")
    private val end: String?,
    @SerializedName("duration")
    private val duration: DurationDto?,
    @SerializedName("notes")
    private val notes: String?
)
