/*
 * Bundles one slot's shifts, participants, text creators and optional status and conflict
 * summaries into a serializable model, and derives answers from the shifts and participants lists.
 */
package features.rotas.rotaplus

import features.shifts.domain.Shift
import java.io.Serializable
import java.time.LocalDate

data class ShiftSlot(
    val key: String,
    val isOnPastDate: Boolean,

    val fields: ShiftSlotFields,
    val shifts: List<Shift>,

    val participants: List<ParticipantVmo>,

    val timeText: ShiftTimesTextCreator,
    val durationText: ShiftDurationTextCreator,
    val durationAndBreakText: DurationAndBreakTextCreator,
    val breakDurationText: BreakDurationShareable,
    val durationWithRotaNameText: DurationRotaNameText,

    val shiftListLabel: WhoOnTextCreator,
    val rotaName: RotaNameTextCreator,

    val myShiftStatus: ShiftStatusVmo?,
    val statusCounts: StatusCountsVmo?,
    val conflictSummary: RotaConflictSummary?
) : Serializable {

    /**
     * True only when the first shift whose participant is self has a decline link; false when no
     * such shift exists.
     */
    fun hasShiftLink(): Boolean =
        findFirstFlaggedShift()?.links?.decline != null

    /**
     * Participants without a conflict summary add zero.
     */
    fun conflictCount() =
        participants.sumBy { it.conflictSummary?.conflictCount ?: 0 }

    fun findFirstFlaggedShift() =
        shifts.find { it.participant.isSelf }

    fun hasAnyShiftFlagged() =
        shifts.any { it.participant.isSelf }

    /**
     * Uses the first shift in list order and throws if the list is empty.
     */
    fun startDate(): LocalDate =
        shifts.first().startDateTimeOffset.toLocalDate()
}
