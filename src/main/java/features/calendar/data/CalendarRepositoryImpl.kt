/*
 * Loads a date range through AbsenceRepository.fetchCalendar and passes the result through
 * sortEvents before it is emitted. fetchCalendarData is built on observeCalendarData, so both
 * paths share one load and one sort.
 */
package features.calendar.data

import app.absence.AbsenceRepository
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Bridges the absence datasource to the calendar feature and sorts the
 * events by their label.
 */
class CalendarRepositoryImpl @Inject constructor(
    private val dataSource: AbsenceRepository,
) : CalendarRepository {

    override fun observeCalendarData(start: LocalDate, end: LocalDate): Single<CalendarData> =
        dataSource.fetchCalendar(start, end)
            .map(::sortEvents)

    /**
     * Wraps the Single, so the Observable emits one CalendarData and completes, or emits only the
     * error.
     */
    override fun fetchCalendarData(start: LocalDate, end: LocalDate): Observable<CalendarData> =
        observeCalendarData(start, end).toObservable()

    /**
     * sortedWith is stable, so events with equal labels keep their source order. Natural String
     * order is case-sensitive, so "Zoe" sorts before "adam".
     */
    private fun sortEvents(data: CalendarData): CalendarData =
        data.copy(
            events = data.events.sortedWith(
                compareBy(Comparator.naturalOrder<String>()) { CalendarEventTitles.eventLabel(it) },
            ),
        )
}
