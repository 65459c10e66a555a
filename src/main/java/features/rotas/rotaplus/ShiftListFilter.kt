/*
 * Holds which shift-list filter chips are selected as bits in one Int and applies them to lists of
 * ShiftSlot. Chips map to bits through bitFor, and the is...Selected getters read those bits.
 * toggle and withoutStatusChips return changed copies and leave the receiver as it was.
 * filterSlots keeps a slot when any selected chip matches it, while countsFor counts matches for
 * every chip whatever is selected, giving the labels shown on the chips.
 */
package features.rotas.rotaplus

import cyrevel.com.cyrevel.R
import features.rotas.rotaplus.ShiftListFilterChip.Accepted
import features.rotas.rotaplus.ShiftListFilterChip.All
import features.rotas.rotaplus.ShiftListFilterChip.Conflicts
import features.rotas.rotaplus.ShiftListFilterChip.Declined
import features.rotas.rotaplus.ShiftListFilterChip.Pending
import features.shifts.domain.ShiftStatus.ACCEPTED
import features.shifts.domain.ShiftStatus.DECLINED
import features.shifts.domain.ShiftStatus.PENDING
import java.io.Serializable

data class ShiftListFilter(

    //
    //  There are five chips: All, Pending, Accepted, Declined and
    //  Conflicts.  Each of these can be either on or off, selected or
    //  not selected.  They are stored as a collection of bits, where
    //  no bits set means All.
    //

    private var bits: Int = 0,
) : Serializable {

    /**
     * All maps to 0, so it is never a set bit; the All state is simply every bit clear.
     */
    private fun bitFor(chip: ShiftListFilterChip) = when (chip) {
        All -> 0
        Pending -> 1 shl 0
        Accepted -> 1 shl 1
        Declined -> 1 shl 2
        Conflicts -> 1 shl 3
    }

    //
    //  Query.
    //

    val isNoneSelected: Boolean
        get() = (bits == bitFor(All))

    /**
     * Each getter masks out a single low bit, so the masked value is positive exactly when that
     * chip is on.
     */
    val isPendingSelected: Boolean
        get() = (bits and bitFor(Pending)) > 0

    val isAcceptedSelected: Boolean
        get() = (bits and bitFor(Accepted)) > 0

    val isDeclinedSelected: Boolean
        get() = (bits and bitFor(Declined)) > 0

    val isConflictsSelected: Boolean
        get() = (bits and bitFor(Conflicts)) > 0

    //
    //  Helper.
    //

    // Short-circuiting "or": the predicate only runs when the receiver is false.
    private inline fun Boolean.onlyOnceIfTrue(predicate: () -> Boolean): Boolean {
        // Chained in filterSlots, the first true result passes straight through, so a slot passes
        // when any selected chip matches: with Pending and Conflicts set, a slot with no pending
        // shift but a conflictCount of 2 still passes.
        if (this) return true
        return predicate()
    }

    //
    //  Command.
    //

    fun filterSlots(items: List<ShiftSlot>) = items.filter { slot ->
        isNoneSelected
            .onlyOnceIfTrue { isPendingSelected && slot.shifts.any { it.status == PENDING } }
            .onlyOnceIfTrue { isAcceptedSelected && slot.shifts.any { it.status == ACCEPTED } }
            .onlyOnceIfTrue { isDeclinedSelected && slot.shifts.any { it.status == DECLINED } }
            .onlyOnceIfTrue { isConflictsSelected && (slot.conflictSummary?.conflictCount ?: 0) > 0 }
    }

    /**
     * Counts ignore the current bits: each is the number of slots with at least one matching
     * shift, so a slot holding both a pending and an accepted shift adds to both p and a; a null
     * conflictSummary counts as zero conflicts.
     */
    fun countsFor(items: List<ShiftSlot>): ShiftFilterTitles {
        val p = items.count { slot -> slot.shifts.any { it.status == PENDING } }
        val a = items.count { slot -> slot.shifts.any { it.status == ACCEPTED } }
        val d = items.count { slot -> slot.shifts.any { it.status == DECLINED } }
        val c = items.count { slot -> (slot.conflictSummary?.conflictCount ?: 0) > 0 }
        return ShiftFilterTitles(
            CountLabel(R.string.Pending_x, p),
            CountLabel(R.string.Accepted_x, a),
            CountLabel(R.string.Declined_x, d),
            CountLabel(R.string.Conflicts_x, c),
        )
    }

    /**
     * Choosing All clears every bit, and any other chip flips its own bit: 0b0011 toggled with
     * Declined gives 0b0111, and toggling again gives 0b0011. Turning off the last chip that is on
     * returns to the All state.
     */
    fun toggle(chip: ShiftListFilterChip) = copy().apply {
        bits = when (chip) {
            All -> bitFor(All)
            else -> bits xor bitFor(chip)
        }
    }

    fun withoutStatusChips() = copy().apply {
        // Only the Pending, Accepted and Declined bits are cleared and the Conflicts bit survives,
        // so 0b1010 becomes 0b1000.
        bits = bits and bitFor(Pending).inv() and bitFor(Accepted).inv() and bitFor(Declined).inv()
    }
}
