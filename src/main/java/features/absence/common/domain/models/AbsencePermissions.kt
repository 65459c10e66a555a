/*
 * Action rights on an absence, each false unless set.
 */
package features.absence.common.domain.models

import java.io.Serializable

data class AbsencePermissions(
    val canEdit: Boolean = false,
    val canDelete: Boolean = false,
    val canApprove: Boolean = false,
    val canCancel: Boolean = false,
) : Serializable {
    /**
     * Mirrors canApprove; since it sits outside the constructor, equals and toString skip it.
     */
    val canDecline: Boolean = canApprove
}
