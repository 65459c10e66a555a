/*
 * Gson model holding a private balance summary and the current and archived HolidayDto lists, each
 * null when its key is missing.
 */
package absence.dto

import com.google.gson.annotations.SerializedName

class AbsencesEmbeddedDto {
    @SerializedName("summary")
    private val summary: BalanceSummaryDto? = null

    @SerializedName("current")
    val current: List<HolidayDto>? = null

    @SerializedName("archives")
    val archives: List<HolidayDto>? = null
}
