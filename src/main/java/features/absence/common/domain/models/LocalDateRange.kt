/*
 * Holds an inclusive span of dates and answers membership, single-day and overlap questions, with
 * value equality on both ends. Nothing checks that startDate is not after endDate.
 */
package features.absence.common.domain.models

import java.io.Serializable
import java.time.LocalDate

/**
 * Represents an interval of local dates. The range is inclusive, in other words
 * on the [startDate] and [endDate].
 */
class LocalDateRange(val startDate: LocalDate, val endDate: LocalDate): Serializable {

    /**
     * Both bounds count: for 1 to 5 March, both 1 and 5 March are contained.
     */
    operator fun contains(date: LocalDate): Boolean {
        return date <= endDate && date >= startDate
    }

    fun isSingleDay(): Boolean {
        return startDate == endDate
    }

    /**
     * In inclusive mode, ranges that only touch count as overlapping: 1–5 Jan and 5–9 Jan overlap,
     * but in exclusive mode 5 Jan is not after 5 Jan, so they do not. The equality check lets two
     * identical single-day ranges overlap even in exclusive mode.
     */
    fun overlaps(range: LocalDateRange, inclusive: Boolean) : Boolean {
        return if (inclusive) {
            this == range || startDate <= range.endDate && range.startDate <= endDate
        } else {
            this == range || startDate.isBefore(range.endDate) && endDate.isAfter(range.startDate)
        }
    }

    fun toPair() : Pair<LocalDate, LocalDate> {
        return Pair(startDate, endDate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalDateRange) return false

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalDateRange(startDate=$startDate, endDate=$endDate)"
    }


    companion object {
        fun ofToday(): LocalDateRange {
            return LocalDateRange(LocalDate.now(), LocalDate.now())
        }

        /**
         * A null endDate yields a single-day range on startDate.
         */
        fun of(startDate: LocalDate, endDate: LocalDate? = null): LocalDateRange {
            if (endDate == null) {
                return LocalDateRange(startDate, startDate)
            }

            return LocalDateRange(startDate, endDate)
        }
    }
}
