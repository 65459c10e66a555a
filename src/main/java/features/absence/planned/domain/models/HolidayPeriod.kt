/*
 * A holiday period with optional start and end dates, an inclusive membership test and conversion
 * to LocalDateRange.
 */
package features.absence.planned.domain.models

import app.util3.parseDate
import features.absence.common.domain.models.LocalDateRange
import java.io.Serializable
import java.time.LocalDate

data class HolidayPeriod(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null
) : Serializable {

    /**
     * Both ends are inclusive, so for forYear(2024) the dates 2024-01-01 and 2024-12-31 count as
     * inside; a null bound throws NullPointerException.
     */
    operator fun contains(date: LocalDate): Boolean =
        !date.isBefore(startDate!!) && !date.isAfter(endDate!!)

    fun toLocalDateRange(): LocalDateRange {
        // Stops with a clear message instead of handing null dates to LocalDateRange.of.
        if(startDate == null || endDate == null){
            throw NullPointerException("HolidayPeriod startDate or endDate is null!")
        }
        return LocalDateRange.of(startDate, endDate)
    }

    /**
     * forYear runs from 1 January to 31 December of the given year, built with parseDate.
     */
    companion object {
        // Static factories
        fun forYear(year: Int) = HolidayPeriod(
            startDate = "$year-01-01".parseDate(),
            endDate = "$year-12-31".parseDate()
        )
    }
}
