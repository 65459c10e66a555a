package app.absence.request2

import java.time.LocalDate
import v8.k_2

/**
 * Provides relevant date ranges for [BaseAbsence] requests.
 */
interface AbsenceDateRangeProvider {
    /** Find the date range for the given [currentId]. */
    fun getDateRange(currentId: String): k_2<Pair<LocalDate?, LocalDate?>>
}
