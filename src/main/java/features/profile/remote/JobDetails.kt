package features.profile.remote

import f4.c_2
import java.time.LocalDate
import app.absence.dto.HalLinksDto

/**
 * The probation and trial periods use the same ProbationPeriod type.
 */
class JobDetails {
    @c_2("jobTitle")
    val jobTitle: String? = null

    @c_2("employmentStart")
    val employmentStart: LocalDate? = null

    @c_2("probation")
    val probation: ProbationPeriod? = null

    @c_2("_links")
    val links: HalLinksDto? = null

    @c_2("noticePeriod")
    val noticePeriod: PlannerItem? = null

    @c_2("trialPeriod")
    val trialPeriod: ProbationPeriod? = null

    /**
     * Inferred Int; 0 when the key is missing.
     */
    @c_2("contractTypeId")
    val contractTypeId = 0

    @c_2("contractEndDate")
    val contractEndDate: LocalDate? = null
}
