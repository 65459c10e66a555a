/*
 * Renders a shift length in parentheses, formatting the hours and minutes with the given context's
 * resources; Serializable lets it be stored in serialized state.
 */
package features.rotas.rotaplus

import android.content.Context
import common.formatExtensions.formatHoursAndMinutes
import features.absence.common.domain.models.HoursAndMinutes
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

class ShiftDurationTextCreator(val duration: HoursAndMinutes) : TextCreator, Serializable {
    override fun create(context: Context): String {
        return "(" +
        duration.formatHoursAndMinutes(
            context.resources,
            ) +
                ")"
    }
}
