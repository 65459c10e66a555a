/*
 * Request body for a day range whose start and end each carry a part-of-day string. Unlike
 * AbsenceDayRangeRequest, it has no defaults and no duration.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class DayRangeRequest(
    @SerializedName("startLocalDate") private val startDate: LocalDate,
    @SerializedName("startPartOfDay") private val startPartOfDay: String,
    @SerializedName("endLocalDate") private val endDate: LocalDate,
    @SerializedName("endPartOfDay") private val endPartOfDay: String,
    @SerializedName("details") private val details: String
)
