/*
 * Renders a duration as a localized "in the next 7 days" sentence through a string resource.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatHoursAndMinutes
import features.absence.common.domain.models.HoursAndMinutes
import features.rotas.rotaplus.shareable.TextCreator

data class Next7DaysTextCreator(private val hoursAndMinutes: HoursAndMinutes) : TextCreator {

    /**
     * The hours and minutes are formatted first and passed as the one format argument.
     */
    override fun create(context: Context) = context.getString(
        R.string.x_in_next_7_days,
        hoursAndMinutes.formatHoursAndMinutes(context.resources)
    )
}
