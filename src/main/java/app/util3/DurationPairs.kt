/*
 * Builds two pairs of zero durations each time they are read, one from zero() and one from
 * zeroHoursAndMinutes().
 */
package app.util3

import features.absence.common.domain.modelsV2.Duration

val minDurationPair: Pair<Duration, Duration>
    get() = Duration.zero() to Duration.zero()

val maxDurationPair: Pair<Duration, Duration>
    get() = Duration.zeroHoursAndMinutes() to Duration.zeroHoursAndMinutes()
