/*
 * Describes an employee's job role: its title, probation, trial and notice periods, contract type
 * and end date, plus HAL links.
 */
package features.profile.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import common.data.HalLinksForMandatoryItem
import java.io.Serializable
import java.time.LocalDate

/**
 * canEdit is copied from halLinks once, at construction, and is private.
 */
@StabilityInferred(parameters = 0)
data class Role(
    val jobTitle: String = "",
    val probation: TrialPeriod? = null,
    val trialPeriod: TrialPeriod? = null,
    val noticePeriod: Period? = null,
    val contractTypeId: Int = 0,
    val contractEndDate: LocalDate? = null,
    val halLinks: HalLinksForMandatoryItem = HalLinksForMandatoryItem()
) : Serializable {

    /**
     * Whether the HAL links allow editing this role.
     */
    private val canEdit: Boolean = halLinks.canEdit
}
