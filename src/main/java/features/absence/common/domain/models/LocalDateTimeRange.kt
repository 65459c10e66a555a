package features.absence.common.domain.models

import java.io.Serializable
import java.time.LocalDateTime

/**
 * Represents an interval of local date times, from [start] to [end].
 */
class LocalDateTimeRange(val start: LocalDateTime, val end: LocalDateTime): Serializable {

    /**
     * Without an equals override, the this == range check matches only the same instance, so
     * identical zero-length ranges from separate objects do not overlap in exclusive mode.
     */
    fun overlaps(range: LocalDateTimeRange, inclusive: Boolean) : Boolean {
        return if (inclusive) {
            this == range || start <= range.end && range.start <= end
        } else {
            this == range || start.isBefore(range.end) && end.isAfter(range.start)
        }
    }
}
