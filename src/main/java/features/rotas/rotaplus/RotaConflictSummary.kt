/*
 * Wraps a list of shift conflicts and derives a count plus text creators for that count and the
 * joined labels, all computed once when constructed.
 */
package features.rotas.rotaplus

import java.io.Serializable

data class RotaConflictSummary(val conflicts: List<ShiftConflictBase>) : Serializable {
    val conflictCount = conflicts.size

    private val detailText = RotaConflictListTextCreator(conflicts)

    private val countText = ConflictCountTextCreator(conflicts.size)
}
