/*
 * Turns a signed hours-and-minutes amount into a short localized string. Each part is rendered
 * through a plural resource using its absolute value, and a single minus sign goes in front of the
 * whole text.
 */
package app.util3

import android.content.Context
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.HoursAndMinutes
import kotlin.math.abs

object HoursAndMinutesFormatter {
    fun formatHoursAndMinutes(hoursAndMinutes: HoursAndMinutes, context: Context): String {
        // A minus sign is added when either part is negative, so -1 h with -30 min gives one
        // leading "-" and the parts are then formatted as 1 and 30.
        val mark = if (hoursAndMinutes.hourPart >= 0 && hoursAndMinutes.minutePart >= 0) "" else "-"
        val hours = abs(hoursAndMinutes.hourPart)
        val minutes = abs(hoursAndMinutes.minutePart)

        val hoursString = context.resources.getQuantityString(R.plurals.short_hours, hours, hours)
        val minutesString = context.resources.getQuantityString(R.plurals.short_minutes, minutes, minutes)

        // A zero part is dropped unless both parts are zero, in which case both are shown. For
        // example, 0 h 45 min keeps only the minutes string, and 2 h 0 min keeps only the hours
        // string.
        return when {
            hoursAndMinutes.hourPart == 0 && hoursAndMinutes.minutePart == 0 -> "$hoursString $minutesString"

            hoursAndMinutes.hourPart != 0 && hoursAndMinutes.minutePart != 0 -> "$mark$hoursString $minutesString"

            hoursAndMinutes.hourPart == 0 && hoursAndMinutes.minutePart != 0 -> "$mark$minutesString"

            hoursAndMinutes.hourPart != 0 && hoursAndMinutes.minutePart == 0 -> "$mark$hoursString"

            else -> "$mark$hoursString"
        }
    }
}
