/*
 * Holds the display data for one participant of a shift slot and answers whether their links and a
 * deleted-employee conflict should be shown.
 */
package features.rotas.rotaplus

import java.io.Serializable

/**
 * Used to display the participants of a shift slot.
 */
data class ParticipantVmo(
    val userId: String,
    val name: String,
    val links: ParticipantVmoLinks,
    val isSelf: Boolean = false,
    val jobTitle: String? = null,
    val shiftStatus: ShiftStatusVmo? = null,
    val profileImageUrl: String? = null,
    val conflictSummary: RotaConflictSummary? = null
) : Serializable {
    fun hasVisibleLinks(includeOthers: Boolean): Boolean {
        // The link is shown only if it exists, and for other people only when includeOthers is
        // true.
        return links.allShifts != null && (isSelf || includeOthers)
    }

    val hasScheduleConflict: Boolean
        get() {
            // Only DeletedEmployeeConflict counts here. A missing summary or conflict list gives
            // false.
            return conflictSummary?.conflicts?.any { conflict ->
                conflict is DeletedEmployeeConflict
            } ?: false
        }
}
