/*
 * Builds hour-and-minute text from Android resources. It returns either one string chosen by flags
 * or a pair of separate hour and minute strings for two HoursAndMinutes types.
 */
package common.formatExtensions

import android.content.res.Resources
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.domain.modelsV2.Duration
import kotlin.math.abs

fun create(hours: Int, minutes: Int): HoursAndMinutes {
    return HoursAndMinutes(hours, minutes)
}

fun HoursAndMinutes.formatHoursAndMinutes(
    resources: Resources,
    forceShowBoth: Boolean = false,
    showZeroMinutes: Boolean = false,
    showZeroBoth: Boolean = false,
): String {
    val hoursString = resources.getQuantityString(R.plurals.hours_abbreviated, this.hourPart, this.hourPart)
    // Plural choice uses the signed minute count, while the number shown is its absolute value.
    val minuteString = resources.getQuantityString(R.plurals.minutes_abbreviated, this.minutePart, abs(this.minutePart))
    // Cases apply in order. forceShowBoth wins. 2h 0m gives hours only unless showZeroMinutes is
    // set. A zero or negative hour part with positive minutes, such as 0h 15m, gives minutes only.
    // 0h 0m gives an empty string unless showZeroBoth is set.
    val result = when {
        forceShowBoth -> "$hoursString $minuteString"
        this.hourPart > 0 && (this.minutePart > 0 || showZeroMinutes) -> "$hoursString $minuteString"
        this.hourPart <= 0 -> when {
            this.minutePart > 0 -> minuteString
            showZeroBoth -> "$hoursString $minuteString"
            else -> ""
        }
        else -> hoursString
    }

    return result
}

fun splitHoursAndMinutes(minutes: HoursAndMinutes, resources: Resources): Pair<String, String> {
    val hoursString = resources.getString(R.string.hours_with_h, minutes.hourPart)
    val minuteString = resources.getString(R.string.minutes_with_m, minutes.minutePart)
    return hoursString to minuteString
}

fun splitHoursAndMinutes2(minutes: Duration.HoursAndMinutes, resources: Resources): Pair<String, String> {
    val hoursString = resources.getString(R.string.hours_with_h, minutes.hours)
    val minuteString = resources.getString(R.string.minutes_with_m, minutes.minutes)
    return hoursString to minuteString
}
