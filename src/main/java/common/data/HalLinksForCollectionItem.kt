/*
 * Holds links for one item; a non-empty edit or delete link makes that action available.
 */
package common.data

import java.io.Serializable

data class HalLinksForCollectionItem(
    val get: String = "",
    val edit: String = "",
    val delete: String = ""
) : Serializable {
    val canEdit = edit.isNotEmpty()
    val canDelete = delete.isNotEmpty()
}
