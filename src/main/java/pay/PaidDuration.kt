/*
 * Applies the rate multiplier of a paid pay entry to its entered duration.
 */
package pay

import app.pay.PayEntry
import features.absence.common.domain.modelsV2.Duration
import kotlin.math.roundToInt

/**
 * The duration after the pay rate multiplier is applied: 2 hours at 1.5 gives 3 hours. Hours and
 * minutes are rounded to the nearest whole minute; days are multiplied directly.
 */
val PayEntry.Paid.paidDuration: Duration
    get() = when (val entered = duration) {
        is Duration.HoursAndMinutes -> {
            // For example, 1 h 25 m at a rate of 1.5: 85 minutes become 127.5, which rounds to 128
            // and splits into 2 h 8 m.
            val totalMinutes = ((entered.hours * 60 + entered.minutes) * rate.first).roundToInt()
            Duration.ofHoursAndMinutes(totalMinutes / 60, totalMinutes % 60)
        }
        is Duration.Days -> Duration.ofDays(entered.asFloat * rate.first)
    }
