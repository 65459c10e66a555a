/*
 * Loads calendar data for a date range, either as one Single or as an Observable stream.
 */
package features.calendar.data

import java.time.LocalDate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface CalendarRepository {
    fun observeCalendarData(start: LocalDate, end: LocalDate): Single<CalendarData>
    fun fetchCalendarData(start: LocalDate, end: LocalDate): Observable<CalendarData>
}
