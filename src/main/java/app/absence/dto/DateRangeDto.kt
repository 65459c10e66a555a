/*
 * Holds a min and max date; either stays null when its key is missing.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * Simple min/max date range DTO.
 */
class DateRangeDto {
    @SerializedName("min")
    var min: LocalDate? = null

    @SerializedName("max")
    var max: LocalDate? = null
}
