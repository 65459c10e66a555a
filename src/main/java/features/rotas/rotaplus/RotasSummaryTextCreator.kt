/*
 * Builds the summary line for a set of rotas: a pluralised rota count, followed by the total time
 * in subordinates mode only. It is Serializable, so it can be stored in a Bundle.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatHoursAndMinutes
import features.absence.common.domain.models.HoursAndMinutes
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

data class RotasSummaryTextCreator(
    private val count: Int,
    private val totalTime: HoursAndMinutes,
    private val viewingMode: ViewingMode
) : TextCreator, Serializable {

    override fun create(context: Context): String {
        val resources = context.resources
        // count is passed twice, once to pick the plural form and once to fill the number into the
        // string.
        var text = resources.getQuantityString(R.plurals.x_rotas, count, count)
        // With showZeroMinutes set, a total such as 5 hours still shows its zero minutes.
        val timeStr = totalTime.formatHoursAndMinutes(
            resources = context.resources,
            showZeroMinutes = true
        )
        when (viewingMode) {
            ViewingMode.PERSONAL -> {}
            // Here the text becomes the count, then " - ", then the formatted time.
            ViewingMode.SUBORDINATES ->
                text += (" - $timeStr")
        }
        return text
    }
}
