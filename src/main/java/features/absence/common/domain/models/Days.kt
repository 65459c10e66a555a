/*
 * Keeps a number of days both as a Float and as display text. fromFloat builds the text so that
 * 2.0 becomes "2" and 1.5 becomes "1.5".
 */
package features.absence.common.domain.models

import java.io.Serializable
import kotlin.math.truncate

data class Days(val asFloat: Float, val asString: String) : Serializable {
    val isOneDay: Boolean
        get() = asFloat == 1.0f
    /**
     * Uses the same whole-number test as fromFloat.
     */
    val isWhole: Boolean
        get() = asFloat == truncate(asFloat)

    companion object {
        // Whole numbers are shown without a decimal place, others with one.
        fun fromFloat(value: Float): Days = Days(
            asFloat = value,
            asString = if (value == truncate(value)) {
                // String.format follows the default locale, so the decimal mark may be a comma.
                String.format("%.0f", value)
            } else {
                String.format("%.1f", value)
            }
        )

        fun fromLong(value: Long): Days = fromFloat(value.toFloat())
    }
}
