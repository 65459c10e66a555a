package app.absence

import features.calendar.data.CalendarData
import features.calendar.data.CalendarSummary

/**
 * A missing summary yields zero for every count, so callers always get a full summary even when
 * the response omits it.
 */
object CalendarResponseMapper {

    fun CalendarContentsTo.toResponse(): CalendarData {
        return CalendarData(
            summary = CalendarSummary(
                start,
                end,
                summary?.absenceCount ?: 0,
                summary?.sicknessCount ?: 0,
                summary?.latenessCount ?: 0,
                summary?.pendingCount ?: 0,
                summary?.toilTakenCount ?: 0,
                summary?.furloughCount ?: 0,
            ),
            events = contents.map { it.toCalendarEvent() }
        )
    }
}
