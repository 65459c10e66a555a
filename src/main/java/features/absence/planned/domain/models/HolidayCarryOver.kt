/*
 * Wraps a carried-over holiday total as a Duration; of builds it from whole hours, and isZero
 * defers to that total.
 */
package features.absence.planned.domain.models

import features.absence.common.domain.models.Duration
import java.io.Serializable

data class HolidayCarryOver(
    val total: Duration
) : Serializable {

    companion object {
        fun of(hours: Long) = HolidayCarryOver(Duration.hours(hours))
    }

    val isZero
        get() = total.isZero()
}
