/*
 * Provides a helper that picks the later of two dates.
 */
package date.util

import androidx.compose.runtime.internal.StabilityInferred
import java.time.LocalDate

@StabilityInferred(parameters = 0)
object LocalDateUtils {
    /**
     * When both dates are equal, isAfter is false and constraint is returned.
     */
    fun maxDate(d: LocalDate, constraint: LocalDate) =
        when (d.isAfter(constraint)) {
            true -> d
            false -> constraint
        }
}
