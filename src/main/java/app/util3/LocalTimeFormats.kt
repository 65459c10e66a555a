/*
 * Formats LocalTime values with patterns in the English locale. formatTime takes any pattern, and
 * each named variant calls it with a fixed pattern.
 */
package app.util3

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object LocalTimeFormats {

    /** General pattern for LocalTime formatting */
    fun LocalTime.formatTime(pattern: String): String =
        format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))

    fun LocalTime.formatTimeDefault(): String = formatTime("")

    fun LocalTime.formatTimeCaption(): String = formatTime("")

    fun LocalTime.formatTimeTitle(): String = formatTime("")
}
