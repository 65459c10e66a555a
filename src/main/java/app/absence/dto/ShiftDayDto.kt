package app.absence.dto

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * Grouping of shifts by calendar day for conflict detection.
 */
class ShiftDayDto {
    @SerializedName("date")
    var date: LocalDate? = null

    /**
     * The list stays null, not empty, when the key is missing.
     */
    @SerializedName("shifts")
    var shifts: List<ShiftDto>? = null
}
