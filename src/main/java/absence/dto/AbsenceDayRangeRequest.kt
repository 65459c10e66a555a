/*
 * Request body for an absence spanning whole or partial days; Gson writes the private constructor
 * fields under the annotated keys.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.common.domain.models.DayOption
import features.absence.planned.data.dtos.DurationDto
import java.time.LocalDate

/**
 * Day parts hold a DayOption name, which is FULL_DAY unless given, and the duration may be left
 * null.
 */
class AbsenceDayRangeRequest(
    @SerializedName("startDate") private val startDate: LocalDate,
    @SerializedName("endDate") private val endDate: LocalDate,
    @SerializedName("startDayPart") private val startDayPart: String = DayOption.FULL_DAY.name,
    @SerializedName("endDayPart") private val endDayPart: String = DayOption.FULL_DAY.name,
    @SerializedName("duration") private val duration: DurationDto? = null,
    @SerializedName("details") private val details: String = ""
)
