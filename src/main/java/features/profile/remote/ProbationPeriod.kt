package features.profile.remote

import f4.c_2
import java.time.LocalDate

/**
 * required defaults to false when the key is missing.
 */
class ProbationPeriod {
    @c_2("required")
    val required = false

    @c_2("end")
    val end: LocalDate? = null

    @c_2("noticePeriod")
    val noticePeriod: PlannerItem? = null
}
