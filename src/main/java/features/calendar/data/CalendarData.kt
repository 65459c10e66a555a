/*
 * Pairs a calendar summary with its event list; both default to empty values.
 */
package features.calendar.data

import features.calendar.domain.CalendarEvent

data class CalendarData(
    val summary: CalendarSummary = CalendarSummary(),
    val events: List<CalendarEvent> = emptyList(),
)
