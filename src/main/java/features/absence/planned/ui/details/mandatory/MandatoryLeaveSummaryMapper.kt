package features.absence.planned.ui.details.mandatory

import features.calendar.domain.CalendarEvent

/**
 * Converts a mandatory-leave calendar event into the screen's view model.
 */
interface MandatoryLeaveSummaryMapper {

    fun toViewModel(calendarEvent: CalendarEvent.MandatoryLeave): MandatoryLeaveSummaryViewModel

}
