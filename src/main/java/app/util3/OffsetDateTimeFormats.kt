package app.util3

import app.util3.LocalDateTimeFormats.formatDateTimeDefault
import app.util3.LocalTimeFormats.formatTimeDefault
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Extension functions for formatting OffsetDateTime
 *
 * Formatting only affects display; no conversion to another time zone occurs
 */

object OffsetDateTimeFormats {

    fun OffsetDateTime.formatOffsetDateTimeDefault(): String {
        return this.format(
            DateTimeFormatter.ofPattern("", Locale.ENGLISH)
        )
    }

    /**
     * Formats the hour and minute of this OffsetDateTime
     */
    fun OffsetDateTime.formatTimeOfDay(): String {
        return String.format(Locale.getDefault(), "", hour, minute)
    }

    /**
     * Returns a formatted time range string.
     * If the end falls on another day of the month, the end is shown with its date.
     */
    fun formatTimeRange(start: OffsetDateTime, end: OffsetDateTime?): String {
        if (end == null) {
            return start.toLocalTime().formatTimeDefault()
        }

        val differentDayEnd = start.getDifferentDayOrNull(end)
        return if (end == differentDayEnd) {
            start.toLocalTime().formatTimeDefault() + " - " +
                end.toLocalDateTime().formatDateTimeDefault()
        } else {
            start.toLocalTime().formatTimeDefault() + " - " +
                end.toLocalTime().formatTimeDefault()
        }
    }

    /**
     * If the end OffsetDateTime has a different day of month than start,
     * return the end as-is (offset preserved), otherwise null.
     *
     * Example:
     * start = 2025-09-21T10:00-07:00
     * end   = 2025-09-22T18:00-07:00
     *
     * → returns original end object (including timezone info)
     */
    fun OffsetDateTime.getDifferentDayOrNull(end: OffsetDateTime): OffsetDateTime? {
        return if (this.toLocalDateTime().dayOfMonth != end.toLocalDateTime().dayOfMonth) end else null
    }
}
