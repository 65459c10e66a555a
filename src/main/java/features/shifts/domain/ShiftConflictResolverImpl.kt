/*
 * Attaches legacy conflicts to shifts by writing into each shift's conflictsMap. resolve splits
 * the work per participant userId and narrows every LegacyConflicts entry to that user's
 * shiftConflicts. applyConflicts then builds a date range and a date-time range for each shift,
 * and checkConflicts tests every conflict against them. A conflict counts when it overlaps and its
 * id differs from the shift's id; absences compare by date only, others by date and time.
 */
package features.shifts.domain

import app.rotas.dto.LegacyConflicts
import app.rotas.dto.LegacyConflictRanges
import features.absence.common.domain.models.LocalDateRange
import features.absence.common.domain.models.LocalDateTimeRange
import features.rotas.data.LegacyShiftConflict

class ShiftConflictResolverImpl : ShiftConflictResolver {
    override fun resolve(
        conflicts: List<LegacyConflicts>,
        shifts: List<Shift>
    ): List<Shift> {
        // Keeps one participant per distinct userId, in order of first appearance; for duplicates,
        // the Participant of the first shift is the one kept.
        val employeeIds: List<Shift.Participant> = shifts
            .map { it.participant }
            .distinctBy { it.userId }
        // The output is regrouped by participant, so one user's shifts come out together instead
        // of in input order; e.g. input [u1-a, u2-b, u1-c] returns [u1-a, u1-c, u2-b].
        return employeeIds.flatMap { participant ->
            val filteredConflicts = conflicts.map { legacyConflicts ->
                legacyConflicts.copy(
                    shiftConflicts = legacyConflicts.shiftConflicts.filter { conflict ->
                        conflict.employeeId == participant.userId
                    }
                )
            }
            val employeeShifts = shifts.filter {
                it.participant.userId == participant.userId
            }
            applyConflicts(
                conflicts = filteredConflicts,
                shifts = employeeShifts,
                userId = participant.userId
            )
        }
    }

    private fun applyConflicts(
        conflicts: List<LegacyConflicts>,
        shifts: List<Shift>,
        userId: String
    ): List<Shift> {
        // conflictsMap is keyed by Int, so a non-numeric userId returns that user's shifts with no
        // conflicts added.
        val numericUserId = userId.toIntOrNull() ?: return shifts
        shifts.forEach { shift ->
            val shiftDateRange = LocalDateRange(
                startDate = shift.startDateTimeOffset.toLocalDate(),
                endDate = shift.endDateTimeOffset.toLocalDate()
            )
            val shiftTimeRange = LocalDateTimeRange(
                start = shift.startDateTimeOffset.toLocalDateTime(),
                end = shift.endDateTimeOffset.toLocalDateTime()
            )
            conflicts.forEach { legacyConflicts: LegacyConflicts ->
                checkConflicts(
                    conflicts = legacyConflicts,
                    dateRange = shiftDateRange,
                    dateTimeRange = shiftTimeRange,
                    shift = shift,
                    currentUserId = numericUserId
                )
            }
        }
        // The same list is returned; the results live in each Shift's conflictsMap, which is
        // changed in place.
        return shifts
    }

    private fun checkConflicts(
        conflicts: LegacyConflicts,
        dateRange: LocalDateRange,
        dateTimeRange: LocalDateTimeRange,
        shift: Shift,
        currentUserId: Int
    ) {
        conflicts.shiftConflicts.forEach { conflict: LegacyShiftConflict ->
            // Absences are matched by date only, other shifts by date and time
            if (conflict.absenceTypeLocalName != null) {
                if (dateRange.overlapsDateRange(conflict) && conflict.isOtherShift(shift)) {
                    shift.addConflict(conflict, currentUserId)
                }
            } else {
                if (dateTimeRange.overlapsTimeRange(conflict) && conflict.isOtherShift(shift)) {
                    shift.addConflict(conflict, currentUserId)
                }
            }
        }
    }

    private fun LocalDateRange.overlapsDateRange(shiftConflict: LegacyShiftConflict): Boolean {
        val conflictRange: LocalDateRange = LegacyConflictRanges.toDateRange(shiftConflict, this)
        return overlaps(conflictRange, true)
    }

    private fun LocalDateTimeRange.overlapsTimeRange(shiftConflict: LegacyShiftConflict): Boolean {
        val conflictRange = LegacyConflictRanges.toDateTimeRange(shiftConflict, this)
        return overlaps(conflictRange, true)
    }

    /**
     * Stops a shift being listed as conflicting with itself; ids are compared as strings.
     */
    private fun LegacyShiftConflict.isOtherShift(shift: Shift): Boolean {
        return id != shift.id.toString()
    }

    /**
     * Merges into any existing list for this user and keeps the first entry per id, so running
     * resolve twice adds no duplicates; e.g. [A] plus A again stays [A], and adding B gives [A,
     * B].
     */
    private fun Shift.addConflict(conflict: LegacyShiftConflict, thisUserId: Int) {
        val additionalConflicts = conflictsMap[thisUserId]?.let { oldConflicts ->
            (oldConflicts + conflict).distinctBy { it.id }
        } ?: listOf(conflict)

        conflictsMap[thisUserId] = additionalConflicts
    }
}
