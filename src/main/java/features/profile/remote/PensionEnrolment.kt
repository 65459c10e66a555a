package features.profile.remote

import f4.c_2
import java.time.LocalDate
import app.absence.dto.HalLinksDto

/**
 * Every field is nullable, so a missing JSON key leaves null rather than failing.
 */
class PensionEnrolment(
    @c_2("formCompleted")
    val formCompleted: Boolean? = null,
    @c_2("optedOut")
    val optedOut: Boolean? = null,
    @c_2("enrolmentDate")
    val enrolmentDate: LocalDate? = null,
    @c_2("employeeDeductionsAmount")
    val employeeDeductionsAmount: Float? = null,
    @c_2("companyContributionAmount")
    val companyContributionAmount: Float? = null,
    @c_2("_links")
    val links: HalLinksDto? = null,
)
