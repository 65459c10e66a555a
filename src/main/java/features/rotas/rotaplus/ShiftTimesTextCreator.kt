/*
 * Formats a shift as "start - end" using the default offset date-time format. The Context argument
 * is not used, and the offsets are printed as given.
 */
package features.rotas.rotaplus

import android.content.Context
import app.util3.OffsetDateTimeFormats.formatOffsetDateTimeDefault
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable
import java.time.OffsetDateTime

class ShiftTimesTextCreator(
    private val start: OffsetDateTime,
    private val end: OffsetDateTime
) : TextCreator, Serializable {

    override fun create(context: Context): String {
        val startText = start.formatOffsetDateTimeDefault()
        val endText = end.formatOffsetDateTimeDefault()
        return "$startText - $endText"
    }
}
