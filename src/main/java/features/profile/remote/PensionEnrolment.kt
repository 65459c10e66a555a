/*
 * Gson model of pension enrolment state. Every field is nullable with a null default, so a missing
 * flag reads as null, which is distinct from false. The employee deduction and company
 * contribution are Float amounts.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import app.absence.dto.HalLinksDto

class PensionEnrolment(
    @SerializedName("formCompleted")
    val formCompleted: Boolean? = null,
    @SerializedName("optedOut")
    val optedOut: Boolean? = null,
    @SerializedName("enrolmentDate")
    val enrolmentDate: LocalDate? = null,
    @SerializedName("employeeDeductionsAmount")
    val employeeDeductionsAmount: Float? = null,
    @SerializedName("companyContributionAmount")
    val companyContributionAmount: Float? = null,
    @SerializedName("_links")
    val links: HalLinksDto? = null,
)
