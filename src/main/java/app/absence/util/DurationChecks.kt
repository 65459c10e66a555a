/*
 * Predicates on Duration. isZero checks the float for Days and both fields for HoursAndMinutes.
 * The when has no else branch, so the compiler requires every Duration subtype to be handled
 * there.
 */
package app.absence.util

import features.absence.common.domain.modelsV2.Duration

object DurationChecks {
    fun isDays(duration: Duration): Boolean =
        duration is Duration.Days

    fun isZero(duration: Duration): Boolean =
        when (duration) {
            is Duration.Days -> duration.asFloat == 0f
            is Duration.HoursAndMinutes -> duration.hours == 0 && duration.minutes == 0
        }

    /**
     * Extension form of isZero, for call sites that read duration.isZero().
     */
    @JvmName("isZeroExt")
    fun Duration.isZero(): Boolean = isZero(this)
}
