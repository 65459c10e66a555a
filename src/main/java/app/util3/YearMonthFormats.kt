/*
 * Formats YearMonth values with English month names and builds YearMonthRange instances.
 */
package app.util3

import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

object YearMonthFormats {
    fun formatMonthName(month: YearMonth): String {
        return month.format(DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH))
    }

    fun formatYearMonth(month: YearMonth): String {
        // Produces the full English month name followed by the four-digit year.
        return month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH))
    }

    fun createYearMonthRange(startDate: YearMonth, endDate: YearMonth): YearMonthRange {
        return YearMonthRange(startDate, endDate)
    }
}
