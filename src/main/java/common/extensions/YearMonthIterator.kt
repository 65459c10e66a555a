/*
 * Walks year-months from a start to an inclusive end in fixed month steps, returning the current
 * value before advancing.
 */
package common.extensions

import java.time.YearMonth

internal class YearMonthIterator(
    private var current: YearMonth,
    private val end: YearMonth,
    private val stepMonths: Long
) : Iterator<YearMonth> {
    override fun next(): YearMonth {
        val next = current
        current = current.plusMonths(stepMonths)
        return next
    }

    override fun hasNext(): Boolean = this.current <= this.end
}
