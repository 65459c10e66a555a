/*
 * Turns a calendar event into the text label that CalendarRepositoryImpl sorts events by.
 */
package features.calendar.data

import features.calendar.domain.CalendarEvent

object CalendarEventTitles {

    /**
     * Single-employee kinds give that employee's name, and MandatoryLeave takes the first of its
     * employees, so it needs at least one. PublicEvent, Undefined and Empty all give an empty
     * label.
     */
    fun eventLabel(event: CalendarEvent): String =
        when (event) {
            is CalendarEvent.PlannedAbsence -> event.employee.name
            is CalendarEvent.Furlough -> event.employee.name
            is CalendarEvent.Protected -> event.employee.name
            is CalendarEvent.MandatoryLeave -> event.employees.first().name
            is CalendarEvent.PublicEvent -> ""
            is CalendarEvent.Toil -> event.employee.name
            is CalendarEvent.Lateness -> event.employee.name
            is CalendarEvent.Sickness -> event.employee.name
            is CalendarEvent.Undefined,
            is CalendarEvent.Empty -> ""
        }
}
