/*
 * Gson model of job details: title, employment start, probation and trial periods, a notice
 * period, contract type, contract end date and HAL links.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import app.absence.dto.HalLinksDto

class JobDetails {
    @SerializedName("jobTitle")
    val jobTitle: String? = null

    @SerializedName("employmentStart")
    val employmentStart: LocalDate? = null

    @SerializedName("probation")
    val probation: ProbationPeriod? = null

    @SerializedName("_links")
    val links: HalLinksDto? = null

    @SerializedName("noticePeriod")
    val noticePeriod: PlannerItem? = null

    /**
     * The trial period reuses ProbationPeriod, so it has the same required flag, end date and
     * notice period shape.
     */
    @SerializedName("trialPeriod")
    val trialPeriod: ProbationPeriod? = null

    /**
     * This is an inferred Int that stays 0 when the key is missing.
     */
    @SerializedName("contractTypeId")
    val contractTypeId = 0

    @SerializedName("contractEndDate")
    val contractEndDate: LocalDate? = null
}
