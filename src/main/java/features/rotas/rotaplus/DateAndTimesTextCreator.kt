/*
 * Renders one label made of a formatted date and the text of a shift-times creator.
 */
package features.rotas.rotaplus

import android.content.Context
import features.rotas.rotaplus.shareable.TextCreator
import app.util3.LocalDateFormats.formatDateLabel
import java.time.LocalDate

class DateAndTimesTextCreator(private val date: LocalDate, private val timesTextCreator: ShiftTimesTextCreator)
    : TextCreator {
    override fun create(context: Context): String {
        // The date comes first, then a comma and space, then the times text.
        return "${date.formatDateLabel()}, ${timesTextCreator.create(context)}"
    }
}
