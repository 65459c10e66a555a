/*
 * Holds an employee's payroll number plus a salary amount and frequency, each Restricted, NotSet
 * or Set.
 */
package features.profile.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import common.data.HalLinksForMandatoryItem
import java.io.Serializable

/**
 * Amount and frequency default to NotSet, not Restricted.
 */
@StabilityInferred(parameters = 0)
data class Salary(
    val payrollNumber: String = "",
    val amount: ProfileFieldValue = ProfileFieldValue.NotSet,
    val frequency: ProfileFieldValue = ProfileFieldValue.NotSet,
    val halLinks: HalLinksForMandatoryItem = HalLinksForMandatoryItem()
) : Serializable {

    /**
     * Whether the HAL links allow editing this salary.
     */
    private val canEdit: Boolean = halLinks.canEdit
}
