/*
 * Formats absence durations and shift times as display strings. Duration.format folds over the two
 * duration kinds: days go through a plural resource, while hours and minutes are built from their
 * absolute parts, with the sign, spacing and minute suffix chosen by the Format.
 */
package features.absence.common.ui

import android.content.Context
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.Days
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HoursAndMinutes
import features.shifts.domain.Shift
import kotlin.math.abs
import app.util3.LocalDateFormats.formatDateLabel
import app.util3.OffsetDateTimeFormats.formatTimeRange

object DurationFormatter {
    @JvmStatic
    fun Duration.format(format: Format, context: Context): String {
        // Days use the singular for exactly one day and the plural otherwise, so 1.5 days takes the
        // plural form.
        return this.fold(
            fnL = { days: Days ->
                context.resources.getQuantityString(
                    R.plurals.day_string,
                    if (days.isOneDay) 1 else 2,
                    days.asString
                )
            },
            fnR = { hoursAndMinutes: HoursAndMinutes ->
                val signedHourPart = abs(hoursAndMinutes.hourPart)

                val hours = if (format == Format.NORMAL) {
                    // NORMAL uses plural resources and drops the sign; the other formats join the
                    // absolute hour count to the hours letter, prefixed with "-" when negative.
                    context.resources.getQuantityString(
                        R.plurals.short_hours,
                        signedHourPart,
                        signedHourPart
                    )
                } else {
                    (if (hoursAndMinutes.isNegative) "-" else "") +
                        signedHourPart.toString() + context.getString(R.string.hours_letter)
                }

                val minutePart = abs(hoursAndMinutes.minutePart)
                val signedMinutePart = String.format("%02d", minutePart)

                val minutes = if (format == Format.NORMAL) {
                    context.resources.getQuantityString(
                        R.plurals.short_minutes,
                        minutePart,
                        minutePart
                    )
                } else {
                    // SHORT and SHORTEST share the minutes letter as the suffix, but only SHORT
                    // appends it.
                    context.getString(R.string.minutes_letter)
                }

                hours + if (minutePart != 0) {
                    // Minutes are appended only when non-zero. For -2 hours 5 minutes, SHORT gives
                    // "-2", the hours letter, " 05" and the minutes letter; SHORTEST gives "-2",
                    // the hours letter and "05"; NORMAL gives the hours plural, a space and the
                    // minutes plural.
                    when (format) {
                        Format.SHORT -> " " + signedMinutePart + minutes
                        Format.NORMAL -> " $minutes"
                        else -> signedMinutePart
                    }
                } else {
                    ""
                }
            }
        )
    }

    /**
     * Shows the start date's label, a space, then the start-to-end time range; the date comes from
     * the start only.
     */
    fun Shift.formatShiftTimes(): CharSequence =
        "${startDateTimeOffset.toLocalDate().formatDateLabel()} " +
            "${formatTimeRange(startDateTimeOffset, endDateTimeOffset)}"

    /**
     * NORMAL spells units with plurals, SHORT uses the letter resources with a spaced, zero-padded
     * minute, and SHORTEST drops both the space and the minutes letter.
     */
    enum class Format {
        NORMAL,
        SHORTEST,
        SHORT
    }
}
