/*
 * Gson model for one balance period: its start and end dates, an id, and remaining, total and
 * taken durations.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import java.time.LocalDate

/**
 * Every field is private with no accessor here; Gson writes fields by reflection regardless of
 * Kotlin visibility, and each field stays null when its key is missing.
 */
class BalanceSummaryDto {
    @SerializedName("periodStartLocalDate")
    private var periodStartLocalDate: LocalDate? = null

    @SerializedName("periodEndLocalDate")
    private var periodEndLocalDate: LocalDate? = null

    @SerializedName("id")
    private var id: Int? = null

    @SerializedName("remaining")
    private var remaining: DurationDto? = null

    @SerializedName("total")
    private var total: DurationDto? = null

    @SerializedName("taken")
    private var taken: DurationDto? = null
}
