/*
 * Formats LocalDate values with fixed English patterns, builds range text from a start and an
 * optional end, and converts dates to epoch milliseconds.
 */
package app.util3

import android.content.Context
import cyrevel.com.cyrevel.R
import java.time.LocalDate
import java.time.MonthDay
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object LocalDateFormats {
    /**
     * When end is null or equal to start, only the start is returned as a title. In the same year,
     * the start uses the label format and the end uses the title format. Across different years,
     * both use the title format.
     */
    fun formatDateRangePair(startDate: LocalDate, endDate: LocalDate?): Pair<String, String?> {
        return if (endDate == null || startDate == endDate) {
            startDate.formatDateTitle() to null
        } else {
            if (startDate.year == endDate.year) {
                startDate.formatDateLabel() to endDate.formatDateTitle()
            } else {
                startDate.formatDateTitle() to endDate.formatDateTitle()
            }
        }
    }

    fun formatDateRangeText(startDate: LocalDate, endDate: LocalDate?): String {
        val (start, end) = formatDateRangePair(startDate, endDate)
        // With no end text, the start string alone is returned, without a separator.
        return end?.let { "$start - $it" } ?: start
    }

    fun formatDateRangeOrOngoing(startDate: LocalDate, endDate: LocalDate?, context: Context): String {
        // A null end produces the range_string resource, filled with the start label and the
        // lowercased Ongoing string.
        return endDate?.let { formatDateRangeText(startDate, endDate)}
            ?: context.getString(R.string.range_string, startDate.formatDateLabel(), context.getString(R.string.Ongoing).lowercase(Locale.getDefault()))
    }

    /**
     * Locale.ENGLISH keeps month and day names in English whatever the device locale is.
     */
    private fun LocalDate.formatDateWithPattern(pattern: String): String =
        format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))

    fun LocalDate.formatIsoDate(): String = format(DateTimeFormatter.ISO_LOCAL_DATE)

    fun LocalDate.formatDateSlashed(): String = formatDateWithPattern("dd/MM/yyyy")

    fun MonthDay.formatMonthDay(): String =
            DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH).format(this)

    fun LocalDate.formatDateShortYear(): String = formatDateWithPattern("dd MMM yy")

    fun LocalDate.formatDateFullYear(): String = formatDateWithPattern("dd MMM yyyy")

    fun LocalDate.formatDateDefault(): String = formatDateWithPattern("")

    fun LocalDate.formatDayName(): String = formatDateWithPattern("EEEE")

    fun LocalDate.formatDayAndMonth(): String = formatDateWithPattern("EEEE, dd MMM")

    fun LocalDate.formatDateLabel(): String = formatDateWithPattern("")

    fun LocalDate.formatDateCaption(): String = formatDateWithPattern("")

    fun LocalDate.formatDateTitle(): String = formatDateWithPattern("")

    fun LocalDate.formatDateSubtitle(): String = formatDateWithPattern("")

    fun LocalDate.formatDateWithWeekday(): String = formatDateWithPattern("EEE, dd MMM yyyy")

    fun LocalDate.formatDateHeader(): String = formatDateWithPattern("")

    /**
     * Gives midnight at the start of the day in the device zone. This value differs from
     * toEpochMillisUtc by that zone's offset.
     */
    fun LocalDate.toEpochMillisSystemZone(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    fun LocalDate.toEpochMillisUtc(): Long = atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()

    fun LocalDate.formatDateFooter(): String = formatDateWithPattern("")

    /**
     * LocalDate.now reads the system clock in the default zone, so the result depends on the
     * device time zone.
     */
    fun LocalDate.isToday(): Boolean = isEqual(LocalDate.now())

    fun LocalDate.isTomorrow(): Boolean = isEqual(LocalDate.now().plusDays(1))
}
