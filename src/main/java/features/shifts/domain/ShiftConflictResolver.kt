/*
 * Contract for attaching legacy conflicts to shifts and returning those shifts.
 */
package features.shifts.domain

import app.rotas.dto.LegacyConflicts

interface ShiftConflictResolver {
    fun resolve(
        conflicts: List<LegacyConflicts>,
        shifts: List<Shift>
    ): List<Shift>
}
