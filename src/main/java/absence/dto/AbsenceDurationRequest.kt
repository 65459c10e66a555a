/*
 * Request body for an absence given by dates plus an explicit duration; all four fields are
 * required, unlike the day-range variant.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import java.time.LocalDate

class AbsenceDurationRequest(
    @SerializedName("startDate") private val startDate: LocalDate,
    @SerializedName("endDate") private val endDate: LocalDate,
    @SerializedName("duration") private val duration: DurationDto,
    @SerializedName("details") private val details: String
)
