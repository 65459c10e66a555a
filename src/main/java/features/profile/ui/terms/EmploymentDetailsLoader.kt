/*
 * Declares two operations: a synchronous recalculation of pension details from form values, and a
 * load that emits the view model for one employee id.
 */
package features.profile.ui.terms

import features.profile.domain.models.PensionDetails
import features.profile.domain.models.Profile
import features.profile.ui.terms.LegacyEmploymentDetailsFragment.Factory.EmploymentDetailsViewModel
import java.time.LocalDate
import io.reactivex.rxjava3.core.Single

interface EmploymentDetailsLoader {

    /**
     * Implementations may return null; the default one does so whenever pension is null.
     */
    fun updatePensionDetails(
        pension: PensionDetails?,
        enrolled: Boolean,
        optedOut: Boolean,
        enrolmentDate: LocalDate?,
        employeeDeductionInput: String,
        employerContributionInput: String,
        profile: Profile
    ): PensionDetails?

    fun loadEmploymentDetails(employeeId: Int): Single<EmploymentDetailsViewModel>
}
