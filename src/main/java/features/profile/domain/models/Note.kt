/*
 * Serializable note text whose edit right is read once from its HAL links when the note is built.
 */
package features.profile.domain.models

import common.data.HalLinksForMandatoryItem
import java.io.Serializable

data class Note(
    val content: String,
    val links: HalLinksForMandatoryItem
) : Serializable {
    val canEdit: Boolean = links.canEdit
}
