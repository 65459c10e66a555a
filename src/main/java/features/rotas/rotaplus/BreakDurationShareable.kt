/*
 * Produces the break text for sharing: a non-zero duration is formatted with the app resources, a
 * zero duration reads as the none string, and either result fills the Break_x template.
 */
package features.rotas.rotaplus

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatHoursAndMinutes
import features.absence.common.domain.models.HoursAndMinutes
import features.rotas.rotaplus.shareable.TextCreator

@StabilityInferred(parameters = 0)
class BreakDurationShareable(private val hoursAndMinutes: HoursAndMinutes) : TextCreator {
    override fun create(context: Context): String {
        val nullableHm = if (!hoursAndMinutes.isZero) {
            hoursAndMinutes.formatHoursAndMinutes(context.resources)
        } else {
            context.getString(R.string.none)
        }
        return context.getString(R.string.Break_x, nullableHm)
    }
}
