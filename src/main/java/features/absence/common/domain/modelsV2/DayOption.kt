/*
 * Lists how much of a day an absence covers, and pairs each option with its API integer code and a
 * display string resource.
 */
package features.absence.common.domain.modelsV2

import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R

enum class DayOption (
    val apiValue: Int,
    @StringRes
    val stringRes: Int
) {
    NO_VALUE(-1, R.string.empty_string),
    OFF(-2, R.string.Day_off),
    FIRST_HALF(1, R.string.first_half),
    SECOND_HALF(2, R.string.second_half),
    FULL_DAY(4, R.string.Full_day)
}
