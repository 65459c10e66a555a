/*
 * Joins the shift-count string, filled with the count, and the formatted hours and minutes with "
 * - " between them, giving text shaped like "<count text> - <duration text>".
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatHoursAndMinutes
import features.absence.common.domain.models.HoursAndMinutes
import features.rotas.rotaplus.shareable.TextCreator

class ShiftCountAndDurationText(private val shiftCount: Int, private val duration: HoursAndMinutes) : TextCreator {

    override fun create(context: Context): String {
        return "${context.getString(R.string.x_shifts, shiftCount)} - ${duration.formatHoursAndMinutes(context.resources)}"
    }
}
