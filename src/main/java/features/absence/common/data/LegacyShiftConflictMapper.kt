/*
 * Groups legacy conflicts by date for two DTO shapes. Absence summaries become conflicts without
 * times, while planned shifts keep their start and end times. Both public functions produce one
 * LegacyConflicts per day entry, in the DTO's order.
 */
package features.absence.common.data

import app.absence.dto.AbsenceSummary
import app.absence.dto.ConflictsDto
import app.absence.dto.ConflictsEmbedded
import app.absence.dto.ShiftDto
import features.rotas.data.LegacyShiftConflict
import app.rotas.dto.LegacyConflicts

object LegacyShiftConflictMapper {

    /**
     * The absence type is stored in the absenceTypeLocalName field; start and end times stay unset.
     */
    private fun AbsenceSummary.toShiftConflict(): LegacyShiftConflict =
        LegacyShiftConflict(
            id = absenceId!!,
            employeeId = employeeId.toString(),
            start = startDate!!,
            end = endDate,
            absenceTypeLocalName = absenceType,
        )

    /**
     * Throws when id, employeeId or startDate is missing. The end date and both times are passed
     * through as given.
     */
    private fun ShiftDto.toPlannedShiftConflict(): LegacyShiftConflict =
        LegacyShiftConflict(
            id = id!!,
            employeeId = employeeId!!,
            start = startDate!!,
            startTime = startTime,
            end = endDate,
            endTime = endTime,
        )

    /**
     * Throws when embedded, its conflict list, a day's date or a day's absence list is null. A day
     * with an empty absence list still yields a group with no conflicts.
     */
    fun ConflictsEmbedded.toShiftConflictGroups(): List<LegacyConflicts> =
        embedded!!.conflicts!!.map { day ->
            LegacyConflicts(
                date = day.date!!,
                shiftConflicts = day.absences!!.map { conflict -> conflict.toShiftConflict() },
            )
        }

    /**
     * Throws when the conflict list, a day's date or a day's shift list is null. Each day keeps
     * its shifts in their DTO order.
     */
    fun ConflictsDto.toPlannedShiftConflictGroups(): List<LegacyConflicts> {
        return conflicts!!.map { day ->
            LegacyConflicts(
                date = day.date!!,
                shiftConflicts = day.shifts!!.map { shift -> shift.toPlannedShiftConflict() },
            )
        }
    }
}
