/*
 * Holds collection links; an empty edit or add link marks that action unavailable.
 */
package common.data

import java.io.Serializable

data class HalLinksForCollection(
    val get: String = "",
    val edit: String = "",
    val add: String = ""
) : Serializable {
    val canEdit = edit.isNotEmpty()
    val canAdd = add.isNotEmpty()
}
