/*
 * Turns a legacy shift conflict into a date or date-time range, filling any open-ended conflict
 * fields from the surrounding range.
 */
package app.rotas.dto

import features.absence.common.domain.models.LocalDateRange
import features.absence.common.domain.models.LocalDateTimeRange
import features.rotas.data.LegacyShiftConflict
import java.time.LocalDateTime

object LegacyConflictRanges {

    fun toDateRange(conflict: LegacyShiftConflict, range: LocalDateRange): LocalDateRange {
        // A conflict with no end is clipped to the given range's end date.
        return LocalDateRange(conflict.start, conflict.end ?: range.endDate)
    }

    /**
     * End date and end time fall back independently, so a conflict with an end date but no end
     * time gets its own date combined with the range's end time.
     */
    fun toDateTimeRange(
        conflict: LegacyShiftConflict,
        range: LocalDateTimeRange
    ): LocalDateTimeRange {
        // A missing start time falls back to the range's start time.
        return LocalDateTimeRange(
            LocalDateTime.of(conflict.start, conflict.startTime ?: range.start.toLocalTime()),
            LocalDateTime.of(
                conflict.end ?: range.end.toLocalDate(),
                conflict.endTime ?: range.end.toLocalTime()
            )
        )
    }
}
