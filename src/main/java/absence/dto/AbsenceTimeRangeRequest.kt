/*
 * Request body for an absence bounded by clock times. Its keys are startDate, endDate, startTime
 * and endTime, without the Local infix used by DateTimeRangeRequest.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalTime

class AbsenceTimeRangeRequest(
    @SerializedName("startDate") private val startDate: LocalDate,
    @SerializedName("endDate") private val endDate: LocalDate,
    @SerializedName("startTime") private val startTime: LocalTime,
    @SerializedName("endTime") private val endTime: LocalTime,
    @SerializedName("details") private val details: String
)
