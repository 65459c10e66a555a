/*
 * Formats durations, breaks and shift lengths as localized, plural-aware text from Android
 * resources. formatAbbreviated is the shared building block: formatShiftWithBreak calls it for
 * both of its durations. isEmpty decides when formatBreak shows the no-break text.
 */
package common.formatExtensions

import android.content.Context
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HoursAndMinutes
import app.util3.getQuantityStringWithDecimal

/**
 * Day durations go through the decimal-aware plural helper with the float day count. Minute
 * durations always print both plural parts joined by a space, so 2 hours and 0 minutes still shows
 * a zero-minute part.
 */
fun Duration.formatDuration(context: Context): String {
    return this.fold(
        { days ->
            context.resources.getQuantityStringWithDecimal(R.plurals.x_float_days, days.asFloat)
        },
        { minutes ->
            val daysFormat = context.resources.getQuantityString(R.plurals.hours, minutes.hourPart, minutes.hourPart)
            val hoursFormat = context.resources.getQuantityString(R.plurals.minutes, minutes.minutePart, minutes.minutePart)
            "$daysFormat $hoursFormat"
        },
    )
}

/**
 * A null receiver yields an empty string through orEmpty. Otherwise zero gives the no-break text,
 * and the break text holds whichever of the hour and minute parts are nonzero.
 */
fun HoursAndMinutes?.formatBreak(context: Context): String {
    return when (this) {
        null -> null
        else -> when {
            this.isEmpty() -> context.getString(R.string.No_break)
            this.hourPart != 0 && this.minutePart != 0 -> context.getString(
                R.string.shift_includes_x_break,
                context.getString(
                    R.string.hours_and_minutes_abbreviated,
                    context.resources.getQuantityString(R.plurals.short_hours, hourPart, hourPart),
                    context.resources.getQuantityString(R.plurals.short_minutes, minutePart, minutePart),
                ),
            )

            this.hourPart != 0 -> context.getString(
                R.string.shift_includes_x_break,
                context.resources.getQuantityString(R.plurals.short_hours, hourPart, hourPart),
            )

            else -> context.getString(
                R.string.shift_includes_x_break,
                context.resources.getQuantityString(R.plurals.short_minutes, minutePart, minutePart),
            )
        }
    }.orEmpty()
}

fun HoursAndMinutes.formatAbbreviated(context: Context): String {
    var hoursString = context.resources.getQuantityString(R.plurals.hours_abbreviations_plural, this.hourPart, this.hourPart.toString())
    val minutesString = context.resources.getQuantityString(R.plurals.minutes_abbreviations_plural, this.minutePart, this.minutePart.toString())

    // Hours alone are kept when minutes are zero, so 0 hours 0 minutes renders as the zero-hour
    // abbreviation. 0h 45m gives only the minute part, and 1h 45m combines both.
    if (this.minutePart != 0) {
        if (this.hourPart == 0) {
            hoursString = minutesString
        } else {
            hoursString = context.resources.getString(
                R.string.hours_and_minutes_abbreviated,
                hoursString,
                minutesString,
            )
        }
    }

    return hoursString
}

fun HoursAndMinutes.formatShiftWithBreak(shiftLength: HoursAndMinutes, context: Context): String {
    return context.getString(
        R.string.shift_duration_including_break,
        formatAbbreviated(context),
        shiftLength.formatAbbreviated(context),
    )
}

fun HoursAndMinutes.isEmpty(): Boolean {
    return this.hourPart == 0 && this.minutePart == 0
}
