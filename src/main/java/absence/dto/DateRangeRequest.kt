/*
 * Request body with only start and end dates plus details, sent under the startLocalDate and
 * endLocalDate keys.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class DateRangeRequest(
    @SerializedName("startLocalDate") private val startDate: LocalDate,
    @SerializedName("endLocalDate") private val endDate: LocalDate,
    @SerializedName("details") private val details: String
)
