/*
 * Rounds floats toward zero, which differs from floor for negatives: floor(-2.7) is -3.0.
 */
package app.util2

import kotlin.math.truncate

object FloatMath {
    /**
     * The value with its fraction dropped toward zero, so 2.7 gives 2.0 and -2.7 gives -2.0.
     */
    fun wholePart(value: Float): Float = truncate(value)
}
