/*
 * Describes another shift of the same employee that overlaps a given shift. It is built from a
 * ShiftDto, renders a localized label with the conflict's date and times, and tests a shift for
 * overlap.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import app.util3.LocalDateFormats.formatDateCaption
import app.util3.LocalTimeFormats.formatTimeDefault
import app.absence.dto.ShiftDto
import features.absence.common.domain.models.LocalDateTimeRange
import features.shifts.domain.Shift
import java.time.LocalDateTime

data class ShiftConflict(
    val shiftId: String,
    val start: LocalDateTime,
    val end: LocalDateTime,
    override val employeeId: String,
) : ShiftConflictBase(employeeId) {
    companion object {
        /**
         * Throws NullPointerException if any start or end date or time in the DTO is null. A
         * missing id or employee id becomes an empty string.
         */
        fun fromDto(otherConflict: ShiftDto): ShiftConflict =
            ShiftConflict(
                shiftId = otherConflict.id.orEmpty()
                    ,
                start =
                    LocalDateTime.of(otherConflict.startDate!!, otherConflict.startTime!!),
                end =
                    LocalDateTime.of(otherConflict.endDate!!, otherConflict.endTime!!),
                employeeId = otherConflict.employeeId.orEmpty()
            )
    }

    override fun getLabel(context: Context): String {
        val dateStr = start.toLocalDate().formatDateCaption()
        // Only the start date is shown, so a conflict running past midnight still lists one date
        // with both times.
        val timeStr = "${start.toLocalTime().formatTimeDefault()} - ${end.toLocalTime().formatTimeDefault()}"
        return context.getString(R.string.Shift_conflict_x, "$dateStr, $timeStr")
    }

    override fun matches(shift: Shift): Boolean {
        val range = LocalDateTimeRange(start, end)
        val shiftRange = LocalDateTimeRange(
            shift.startDateTimeOffset.toLocalDateTime(),
            shift.endDateTimeOffset.toLocalDateTime()
        )
        // The id check stops a shift from matching a conflict recorded for itself. shift.id is
        // compared as a string.
        return range.overlaps(shiftRange, true) && shiftId != shift.id.toString() && employeeId == shift.participant.userId
    }
}
