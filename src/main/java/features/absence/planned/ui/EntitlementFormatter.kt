/*
 * Builds the text that describes a holiday entitlement. Incomplete entitlements show only the
 * amount taken. Otherwise the text shows remaining out of total, plus a second line for any
 * carry-over. Day amounts are printed as plain numbers, and minute amounts are printed through
 * their localized formatting. Every method reads its strings from the supplied Context.
 */
package features.absence.planned.ui

import android.content.Context
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.Duration
import features.absence.common.ui.DurationFormatter
import features.absence.planned.domain.models.HolidayCarryOver
import features.absence.planned.domain.models.HolidayEntitlement
import kotlin.math.truncate

/**
 * Helper for formatting entitlement numbers
 */
object EntitlementFormatter {
    /**
     * Whole values drop the fraction, so 3.0 becomes "3" while 2.5 stays "2.5".
     */
    private fun toDisplayString(number: Float): String {
        return if (number == truncate(number)) {
            number.toInt().toString()
        } else {
            number.toString()
        }
    }

    /**
     * The first lambda handles a day amount and the second a minute amount, so the caller gets
     * only the number without a unit.
     */
    private fun formatDuration(context: Context, duration: Duration): String {
        return duration.fold(
            fnL = { days -> toDisplayString(days.asFloat) },
            fnR = { minutes -> minutes.formatLocalized(context) }
        )
    }

    // Format remaining and total values.
    private fun formatRemaining(entitlement: HolidayEntitlement, context: Context): String {
        // If remaining or total is null, the whole remaining text is an empty string.
        val remaining = entitlement.remaining?.let { formatDuration(context, it) } ?: return ""
        val total = entitlement.total?.let { formatDuration(context, it) } ?: return ""
        // The plural form and the layout follow the type of total, not of remaining. For example,
        // 0.5 of a 1-day total takes the singular form, and a minute total gives "remaining/total"
        // with no unit string.
        return entitlement.total!!.fold(
            fnL = { days ->
                val quantity = if (days.isOneDay) 1 else 2
                context.resources.getQuantityString(R.plurals.remaining_total_days_format, quantity, remaining, total)
            },
            fnR = { "$remaining/$total" }
        )
    }

    private fun formatTaken(entitlement: HolidayEntitlement, context: Context): String {
        val taken = formatDuration(context, entitlement.taken)
        // The plural form follows the taken amount itself, so exactly one day takes the singular
        // form.
        return entitlement.taken.fold(
            fnL = { days ->
                val quantity = if (days.isOneDay) 1 else 2
                context.resources.getQuantityString(R.plurals.day_string, quantity, taken)
            },
            fnR = { taken }
        )
    }

    fun describe(entitlement: HolidayEntitlement, context: Context): String {
        // For an incomplete entitlement, remaining, total and carry-over are not shown at all.
        return if (entitlement.isIncomplete) {
            context.getString(R.string.x_of_holiday_taken, formatTaken(entitlement, context))
        } else {
            val amount = formatRemaining(entitlement, context)
            val line1 = context.getString(R.string.x_to_take, amount)
            // A zero carry-over adds no second line. Otherwise the unbracketed string variant is
            // used, joined to the first line by a newline.
            if (!entitlement.carryOver.isZero) {
                val line2 = formatCarryOver(
                    entitlement.carryOver,
                    context = context,
                    format = DurationFormatter.Format.NORMAL,
                    includeStaffName = false
                )
                "$line1\n$line2"
            } else {
                line1
            }
        }
    }

    /**
     * Builds the carry over text, using the bracketed or the plain variant of the string.
     */
    @JvmStatic
    fun formatCarryOver(
        carryOver: HolidayCarryOver,
        context: Context,
        format: DurationFormatter.Format,
        includeStaffName: Boolean = true
    ): String {
        // The flag only chooses between the two string resources. The single format argument is
        // the carry-over total formatted by DurationFormatter in the requested format.
        val text: Int = if (includeStaffName) {
            R.string.carry_over_text
        } else {
            R.string.carry_over_text_no_brackets
        }
        return context.getString(text, with(DurationFormatter) { carryOver.total.format(format, context) })
    }
}
