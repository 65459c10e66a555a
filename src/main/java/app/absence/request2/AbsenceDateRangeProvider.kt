package app.absence.request2

import java.time.LocalDate
import io.reactivex.rxjava3.core.Observable

/**
 * Provides relevant date ranges for [BaseAbsence] requests.
 */
interface AbsenceDateRangeProvider {
    /** Find the date range for the given [currentId]. */
    fun getDateRange(currentId: String): Observable<Pair<LocalDate?, LocalDate?>>
}
