/*
 * Holds per-category counts for a calendar range. start and end default to the current date, read
 * when each instance is built.
 */
package features.calendar.data

import java.time.LocalDate

data class CalendarSummary(
    val start: LocalDate = LocalDate.now(),
    val end: LocalDate = LocalDate.now(),
    val absenceCount: Int = 0,
    val sicknessCount: Int = 0,
    val latenessCount: Int = 0,
    val pendingCount: Int = 0,
    val toilTakenCount: Int = 0,
    val furloughCount: Int = 0,
)
