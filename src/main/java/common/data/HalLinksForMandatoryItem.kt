/*
 * Holds links for a mandatory item; a non-empty edit or reset link makes that action available.
 */
package common.data

import java.io.Serializable

data class HalLinksForMandatoryItem(
    val get: String = "",
    val edit: String = "",
    val reset: String = ""
) : Serializable {
    val canEdit = edit.isNotEmpty()
    val canReset = reset.isNotEmpty()
}
