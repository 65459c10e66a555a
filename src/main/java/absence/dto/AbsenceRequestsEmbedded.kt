/*
 * Embedded payload of an absence requests listing: requests split into current and archived lists,
 * plus one summary.
 */
package absence.dto

import com.google.gson.annotations.SerializedName

class AbsenceRequestsEmbedded {
    @SerializedName("current")
    var current: List<AbsenceRequestDto>? = null
        private set

    @SerializedName("archives")
    var archives: List<AbsenceRequestDto>? = null
        private set

    @SerializedName("summary")
    var summary: AbsenceSummaryDto? = null
        private set
}
