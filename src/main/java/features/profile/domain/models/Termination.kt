/*
 * Carries a termination record's editable fields together with the links that decide whether it
 * may be edited.
 */
package features.profile.domain.models

import common.data.HalLinksForMandatoryItem
import java.io.Serializable
import java.time.LocalDate

data class Termination(
    var terminationDate: LocalDate? = null,
    var reason: String = "",
    var details: String = "",
    var exitInterviewPerformed: Boolean = false,
    var suitableForReengagement: Boolean = false,
    val links: HalLinksForMandatoryItem = HalLinksForMandatoryItem()
) : Serializable {
    /**
     * Taken from links once, when the object is built; declared outside the constructor, it is
     * left out of equals, hashCode and copy.
     */
    val canEdit: Boolean = links.canEdit
}
