/*
 * Loads absence calendar data for a date range and turns it into CalendarData. Dates go through
 * formatIsoDate, and the call uses CalendarApi's default view value. CalendarResponseMapper then
 * maps the response, and Undefined events are dropped.
 */
package app.absence

import app.util3.LocalDateFormats.formatIsoDate
import features.calendar.data.CalendarData
import features.calendar.domain.CalendarEvent
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AbsenceRepositoryImpl @Inject constructor(
        private val api: CalendarApi
) : AbsenceRepository {
    override fun fetchCalendar(startDate: LocalDate, endDate: LocalDate): Single<CalendarData> {
        return api.getCalendarEvents(
            startDate.formatIsoDate(),
            endDate.formatIsoDate()
        ).map(::toCalendarEvents)
    }

    private fun toCalendarEvents(absenceCalendarDto: AbsenceCalendar): CalendarData {
        val initial = with(CalendarResponseMapper) { absenceCalendarDto.toResponse() }
        // Filtering after mapping keeps the rest of the mapper's result, and copy replaces only
        // the event list.
        val eventsWithoutUndefined = initial.events.filter { it !is CalendarEvent.Undefined }

        return initial.copy(events = eventsWithoutUndefined)
    }
}
