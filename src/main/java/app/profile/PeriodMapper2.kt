/*
 * Maps a DurationDto2 to a domain Period by its numeric unit code; a missing hours or days amount
 * becomes 0, and any other code gives UNDEFINED with amount 0.
 */
package app.profile

import features.profile.domain.models.Period
import features.profile.domain.models.PeriodUnit
import features.profile.remote.DurationDto2

/**
 * This public entry point only delegates to the private mapping below.
 */
fun DurationDto2.toPeriod2(): Period = toPeriodOrDefault()

// Unit code 1 means hours, 2 means days; anything else is undefined
private fun DurationDto2.toPeriodOrDefault(): Period {
    return when (unit) {
        1 -> {
            Period(
                amount = hours ?: 0,
                unit = PeriodUnit.HOURS
            )
        }
        2 -> {
            Period(
                amount = days?.toInt() ?: 0,
                unit = PeriodUnit.DAYS
            )
        }
        else -> {
            Period(
                amount = 0,
                unit = PeriodUnit.UNDEFINED
            )
        }
    }
}
