/*
 * Holds optional start and end time ranges, a flag for spanning two patterns, and the date the
 * pattern changed; every field defaults to empty or false.
 */
package features.profile.domain.models

import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

data class WorkingTimePattern(
    val start: LocalTimeRange? = null,
    val end: LocalTimeRange? = null,
    val spansTwoWorkingTimePattern: Boolean = false,
    val dateWtpChanged: LocalDate? = null,
) : Serializable {

    /**
     * Each range carries its own public-holiday flag.
     */
    data class LocalTimeRange(
        val start: LocalTime,
        val end: LocalTime,
        val isPublicHoliday: Boolean,
    ) : Serializable

}
