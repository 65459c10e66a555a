package app.absence

import features.calendar.data.CalendarData
import features.calendar.data.CalendarSummary
import java.time.LocalDate

/**
 * A missing summary yields zero for every count, and missing dates fall back to today, so callers
 * always get a full summary even when the response omits it.
 */
object CalendarResponseMapper {

    fun AbsenceCalendar.toResponse(): CalendarData {
        return CalendarData(
            summary = CalendarSummary(
                start ?: LocalDate.now(),
                end ?: LocalDate.now(),
                summary?.absenceCount ?: 0,
                summary?.sicknessCount ?: 0,
                summary?.latenessCount ?: 0,
                summary?.pendingCount ?: 0,
                summary?.toilTakenCount ?: 0,
                summary?.furloughCount ?: 0,
            ),
            events = contents.orEmpty().map { it.toCalendarEvent() }
        )
    }
}
