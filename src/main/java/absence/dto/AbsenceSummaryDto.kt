/*
 * Summary block of the absence listing, carrying only a single duration.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto

class AbsenceSummaryDto {
    @SerializedName("duration")
    var duration: DurationDto? = null
        private set
}
