/*
 * Holds a start and end time of day, compared by value on both fields, and builds one from two
 * strings.
 */
package features.absence.common.domain.models

import java.io.Serializable
import java.time.LocalTime

/**
 * Represents an interval of local times, from [start] to [end].
 */
class LocalTimeRange(val start: LocalTime, val end: LocalTime): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalTimeRange) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalTimeRange(start=$start, end=$end)"
    }

    companion object {
        /**
         * LocalTime.parse expects ISO text such as 09:30 and throws DateTimeParseException on
         * anything else. The order of the two times is not checked.
         */
        fun parse(start: String, end: String): LocalTimeRange {
            return LocalTimeRange(LocalTime.parse(start), LocalTime.parse(end))
        }
    }
}
