/*
 * Turns an optional Period into an amount followed by a localized plural unit word, and parses
 * English day-month-year text into a LocalDate.
 */
package features.profile.ui

import android.content.res.Resources
import cyrevel.com.cyrevel.R
import features.profile.domain.models.Period
import features.profile.domain.models.PeriodUnit
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A null period gives an empty string, and UNDEFINED gives the amount with a trailing space, so 3
 * UNDEFINED becomes "3 ".
 */
fun formatPeriod(period: Period?, resources: Resources) = when (period) {
    null -> ""
    else -> {
        val unit = when (period.unit) {
            PeriodUnit.UNDEFINED -> ""
            // The plural form is chosen by the amount, so 1 and 20 can pick different words.
            PeriodUnit.HOURS -> resources.getQuantityString(R.plurals.Hours, period.amount)
            PeriodUnit.DAYS -> resources.getQuantityString(R.plurals.Days, period.amount)
            PeriodUnit.WEEKS -> resources.getQuantityString(R.plurals.Weeks, period.amount)
            PeriodUnit.MONTHS -> resources.getQuantityString(R.plurals.months, period.amount)
            PeriodUnit.YEARS -> resources.getQuantityString(R.plurals.years, period.amount)
        }
        "${period.amount} $unit"
    }
}

/**
 * Expects a two-digit day, an English short month and a four-digit year; any parse failure returns
 * null instead of throwing.
 */
fun parseDate(input: String) = try {
    LocalDate.parse(input, DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
} catch (error: Exception) {
    null
}
