/*
 * An inclusive range of YearMonth values that can also be iterated with a step, with iteration
 * delegated to YearMonthIterator.
 */
package app.util3

import common.extensions.YearMonthIterator
import java.time.YearMonth

class YearMonthRange(override val start: YearMonth, override val endInclusive: YearMonth, private val step: Long = 1) : Iterable<YearMonth>, ClosedRange<YearMonth> {
    /**
     * Returns a new range with the same bounds, leaving this one unchanged.
     */
    fun withStep(step: Long) = YearMonthRange(start, endInclusive, step)
    override fun iterator(): Iterator<YearMonth> = YearMonthIterator(start, endInclusive, step)
}
