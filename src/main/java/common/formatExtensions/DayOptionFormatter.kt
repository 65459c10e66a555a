/*
 * Renders day options as localized labels and as fixed key strings.
 */
package common.formatExtensions

import android.content.Context
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.DayOption

fun DayOption.dayOptionText(
    context: Context,
    shouldUppercase: Boolean,
    hideBlank: Boolean = false,
    hideOff: Boolean = false,
): String {
    return when (this) {
        // hideBlank blanks both FULL_DAY and the unmatched fallback. shouldUppercase only picks
        // between the two full-day resources, and the half-day labels ignore every flag.
        DayOption.FULL_DAY -> if (hideBlank) ""
        else if (shouldUppercase) {
            context.getString(R.string.Full_day)
        } else {
            context.getString(R.string.full_day)
        }
        DayOption.FIRST_HALF -> context.getString(R.string.first_half)
        DayOption.SECOND_HALF -> context.getString(R.string.second_half)
        DayOption.OFF -> if (hideOff) "" else context.getString(R.string.Day_off)
        else -> if (hideBlank) "" else context.getString(R.string.NotSetText)
    }
}

fun dayOptionKey(option: DayOption): String {
    return when (option) {
        // OFF shares the FullDay key with FULL_DAY, so the key alone cannot tell them apart. Any
        // option not listed yields an empty key.
        DayOption.FULL_DAY, DayOption.OFF -> "FullDay"
        DayOption.FIRST_HALF -> "FirstHalf"
        DayOption.SECOND_HALF -> "SecondHalf"
        else -> ""
    }
}

/**
 * The day option's label, as in [dayOptionText] without blanking any option.
 */
fun DayOption.formatLabel(context: Context, shouldUppercase: Boolean): String = dayOptionText(context, shouldUppercase)
