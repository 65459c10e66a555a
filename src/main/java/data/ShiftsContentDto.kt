/*
 * Pairs the embedded shift lists with their HAL links; both are optional and default to null.
 */
package data

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName

data class ShiftsContentDto constructor(
        @SerializedName("_embedded") val shiftLists: ShiftListsDto? = null,
        @SerializedName("_links") val links: HalLinksDto? = null
)
