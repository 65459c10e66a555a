/*
 * Integer helpers that round a value down to a multiple and clamp it to a range.
 */
package app.util3

import kotlin.math.floor

object IntMath {
    fun roundDownToMultiple(value: Int, multiple: Int): Int {
        // floor rounds toward negative infinity, so (7, 5) gives 5 and (-7, 5) gives -10.
        return (floor(value.toDouble() / multiple.toDouble()) * multiple.toDouble()).toInt()
    }

    fun clampToRange(value: Int, range: Pair<Int, Int>): Int {
        return value.coerceIn(range.first, range.second)
    }
}
