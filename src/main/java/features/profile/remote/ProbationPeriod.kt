/*
 * Gson model of a probation or trial period: whether it is required (false if absent), its end
 * date and a notice period.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class ProbationPeriod {
    @SerializedName("required")
    val required = false

    @SerializedName("end")
    val end: LocalDate? = null

    @SerializedName("noticePeriod")
    val noticePeriod: PlannerItem? = null
}
