/*
 * Formats a shift's duration and, when it is non-zero, its break into a localized string.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatHoursAndMinutes
import features.absence.common.domain.models.HoursAndMinutes
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

/**
 * Serializable, so instances can be written to a Bundle alongside other state.
 */
class DurationAndBreakTextCreator(
    private val shiftDuration: HoursAndMinutes,
    private val breakDuration: HoursAndMinutes
) : TextCreator, Serializable {
    override fun create(context: Context): String {
        // A zero break uses the one-argument string; for example, 8h with a 30m break instead
        // fills duration_break with both formatted durations.
        return if (breakDuration.isZero) {
            context.getString(
                R.string.duration_no_break, shiftDuration.formatHoursAndMinutes(
                    context.resources,
                )
            )
        } else {
            context.getString(
                R.string.duration_break,
                shiftDuration.formatHoursAndMinutes(
                    context.resources,
                ),
                breakDuration.formatHoursAndMinutes(
                    context.resources,
                )
            )
        }
    }
}
