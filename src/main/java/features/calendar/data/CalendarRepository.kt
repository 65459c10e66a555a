package features.calendar.data

import java.time.LocalDate
import v8.k_2
import v8.p_2

/**
 * Access to calendar data for the range from start to end.
 */
interface CalendarRepository {
    /**
     * Stream form; each value is one snapshot of the range.
     */
    fun observeCalendarData(start: LocalDate, end: LocalDate): p_2<CalendarData>
    /**
     * One-shot form of the same data.
     */
    fun fetchCalendarData(start: LocalDate, end: LocalDate): k_2<CalendarData>
}
