/*
 * Builds the "total time scheduled" line from hours and minutes. The formatter is asked to keep
 * zero minutes, so a whole number of hours still shows its minutes. It is Serializable so it can
 * travel inside saved or serialized state.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatHoursAndMinutes
import features.absence.common.domain.models.HoursAndMinutes
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

class TotalTimeScheduledTextCreator(
    private val time: HoursAndMinutes,
) : TextCreator, Serializable {
    override fun create(context: Context): String {
        val timeString = time.formatHoursAndMinutes(context.resources, showZeroMinutes = true)

        return context.getString(R.string.Total_time_scheduled, timeString)
    }
}
