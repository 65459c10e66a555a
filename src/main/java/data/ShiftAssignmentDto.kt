/*
 * Shift assignment mapped by Gson, with local start and end times and an optional participant and
 * notes. Kotlin callers who omit the break duration get zero hours and minutes, and those who omit
 * reassign get true.
 */
package data

import app.absence.dto.HoursMinutesDto
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

class ShiftAssignmentDto constructor(
        @SerializedName("StartLocalDateTime") val startDateTime: LocalDateTime?,
        @SerializedName("EndLocalDateTime") val endDateTime: LocalDateTime?,
        @SerializedName("breakDuration") val breakDuration: HoursMinutesDto? = HoursMinutesDto(0, 0),
        @SerializedName("Participant") val participant: ParticipantDto? = null,
        @SerializedName("reassign") val reassign: Boolean = true,
        @SerializedName("notes") val notes: String? = null
)
