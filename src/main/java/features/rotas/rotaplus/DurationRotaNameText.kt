/*
 * Builds display text from a duration and an optional name, formatting the hours and minutes and,
 * when a name is given, placing both into a string template.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatHoursAndMinutes
import features.absence.common.domain.models.HoursAndMinutes
import features.rotas.rotaplus.shareable.TextCreator

class DurationRotaNameText(private val duration: HoursAndMinutes, private val name: String?) : TextCreator {

    override fun create(context: Context): String {
        // Only null skips the template; an empty name still goes through it.
        return if (name == null) {
            duration.formatHoursAndMinutes(context.resources)
        } else {
            context.getString(R.string.duration_rota_name, duration.formatHoursAndMinutes(context.resources), name)
        }
    }
}
