/*
 * Serializable pension enrolment data in which every field but the links may be null when unknown,
 * and the edit right is derived from the links.
 */
package features.profile.domain.models

import common.data.HalLinksForMandatoryItem
import java.io.Serializable
import java.time.LocalDate

data class PensionDetails(
    val links: HalLinksForMandatoryItem,
    val formCompleted: Boolean?,
    val optedOut: Boolean?,
    val enrolmentDate: LocalDate?,
    val employeeDeductionsAmount: Float?,
    val employerContributionAmount: Float?
) : Serializable {
    /**
     * Set once at construction: true only when the links' edit value is non-empty.
     */
    val canEdit: Boolean = links.edit.isNotEmpty()
}
