/*
 * Request body for an absence bounded by a date and a clock time at each end, using the
 * Local-infixed keys; every field is required.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalTime

class DateTimeRangeRequest(
    @SerializedName("startLocalDate") private val startDate: LocalDate,
    @SerializedName("startLocalTime") private val startTime: LocalTime,
    @SerializedName("endLocalDate") private val endDate: LocalDate,
    @SerializedName("endLocalTime") private val endTime: LocalTime,
    @SerializedName("details") private val details: String
)
