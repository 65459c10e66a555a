/*
 * Models a shift conflict caused by an employee's termination. It decides whether a given shift
 * falls under that termination and builds a readable label for it.
 */
package features.rotas.rotaplus

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.util3.LocalDateFormats
import cyrevel.com.cyrevel.R
import features.shifts.domain.Shift
import java.time.LocalDate

@StabilityInferred(parameters = 0)
data class TerminationConflict(
    private val employeeName: String,
    private val isSelf: Boolean,
    private val isTerminated: Boolean,
    private val terminationDate: LocalDate?,
    override val employeeId: String
) : ShiftConflictBase(employeeId) {
    /**
     * Strictly later than LocalDate.now(), so a shift ending today does not count as future.
     */
    private fun isFuture(date: LocalDate): Boolean = date > LocalDate.now()

    override fun matches(shift: Shift): Boolean {
        // && binds tighter than ||, so a match needs the same employee and either a terminated
        // flag with a shift ending after today, or a termination date on or before the shift's end
        // date. For example, a termination on the 10th matches shifts ending on the 10th or 12th
        // but not the 9th.
        return employeeId == shift.participant.userId && (
                isTerminated && isFuture(shift.endDateTimeOffset.toLocalDate()) ||
                        terminationDate?.let { date -> date <= shift.endDateTimeOffset.toLocalDate() } == true)
    }

    override fun getLabel(context: Context): String {
        return when {
            // With a date in the past, the were form is used for isSelf and the was form
            // otherwise; without a date, one generic message is shown whatever the flags say.
            terminationDate != null -> {
                val dateString = with(LocalDateFormats) { terminationDate.formatDateFullYear() }
                when {
                    // The comparison includes today, so a termination dated today reads as "will
                    // be terminated".
                    terminationDate >= LocalDate.now() -> {
                        context.getString(
                            R.string.x_will_be_terminated_on_y,
                            employeeName,
                            dateString
                        )
                    }

                    isSelf -> {
                        context.getString(R.string.x_were_terminated_on_y, employeeName, dateString)
                    }

                    else -> {
                        context.getString(R.string.x_was_terminated_on_y, employeeName, dateString)
                    }
                }
            }

            else -> context.getString(R.string.User_has_been_terminated)
        }
    }
}
