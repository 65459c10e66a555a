/*
 * Describes an employee's absence that may clash with a shift. It builds a localized label for the
 * absence dates, and it tests whether a given shift overlaps those dates and belongs to the same
 * employee.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import app.util3.LocalDateFormats.formatDateTitle
import features.absence.common.domain.models.LocalDateRange
import features.shifts.domain.Shift
import java.time.LocalDate

data class AbsenceConflict(
    val startDate: LocalDate,
    val endDate: LocalDate?,
    override val employeeId: String,
) : ShiftConflictBase(employeeId) {
    override fun getLabel(context: Context): String {
        val dateString = when {
            // A single-day absence shows one date. A null end shows the start date followed by the
            // localized ongoing text.
            endDate == startDate -> startDate.formatDateTitle()
            endDate == null -> "${startDate.formatDateTitle()} - ${context.getString(R.string.Ongoing)}"
            else -> "${startDate.formatDateTitle()} - ${endDate.formatDateTitle()}"
        }
        return context.getString(R.string.Absent_x, dateString)
    }

    override fun matches(shift: Shift): Boolean {
        // A null end is replaced with the shift's end date, so an ongoing absence reaches as far
        // as the shift does.
        val range = LocalDateRange.of(startDate, endDate ?: shift.endDateTimeOffset.toLocalDate())
        val shiftRange = LocalDateRange.of(
            shift.startDateTimeOffset.toLocalDate(),
            shift.endDateTimeOffset.toLocalDate()
        )
        return shiftRange.overlaps(range, true)
                && employeeId == shift.participant.userId
    }
}
