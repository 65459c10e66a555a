/*
 * Turns a server unit string into a PeriodUnit and gives a unit its display label.
 */
package features.profile.domain.models

import java.util.Locale

/**
 * Matching ignores case, so "days" gives DAYS; any unknown string gives UNDEFINED instead of
 * throwing.
 */
fun fromString(serverValue: String): PeriodUnit =
    try {
        PeriodUnit.valueOf(serverValue.uppercase(Locale.getDefault()))
    } catch (e: IllegalArgumentException) {
        PeriodUnit.UNDEFINED
    }

/**
 * Every unit other than DAYS, UNDEFINED included, is labelled Hours.
 */
fun getLabel(unit: PeriodUnit): String = when (unit) {
    PeriodUnit.DAYS -> "Days"
    else -> "Hours"
}
