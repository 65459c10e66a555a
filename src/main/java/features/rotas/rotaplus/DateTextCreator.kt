/*
 * Two Serializable text creators that hold a date and format it when asked, one with a two-digit
 * year and one with the full year.
 */
package features.rotas.rotaplus

import android.content.Context
import app.util3.LocalDateFormats.formatDateFullYear
import app.util3.LocalDateFormats.formatDateShortYear
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable
import java.time.LocalDate

/**
 * Short form of a date, with a two-digit year.
 */
data class DateTextCreator(private val date: LocalDate) : TextCreator, Serializable {
    /**
     * The Context goes unused, so the result depends on the date alone.
     */
    override fun create(context: Context): String = date.formatDateShortYear()
}

/**
 * Long form of a date, with the full year.
 */
data class LongDateTextCreator(private val date: LocalDate) : TextCreator, Serializable {
    override fun create(context: Context): String = date.formatDateFullYear()
}
