/*
 * Contract for loading calendar data between two dates as an RxJava Single.
 */
package app.absence

import features.calendar.data.CalendarData
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface AbsenceRepository {
    fun fetchCalendar(startDate: LocalDate, endDate: LocalDate): Single<CalendarData>
}
