/*
 * Contract award classification and agreement names, with the HAL links that decide whether they
 * may be edited.
 */
package features.profile.domain.models

import common.data.HalLinksForMandatoryItem
import java.io.Serializable

data class AwardDetails(
    val classification: String = "",
    val awardOrAgreement: String = "",
    val links: HalLinksForMandatoryItem = HalLinksForMandatoryItem()
) : Serializable {
    val canEdit: Boolean get() = links.canEdit
}
