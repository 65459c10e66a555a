/*
 * Strips spaces and lowercases the text before matching, so "Full Day", "1st half" and "Morning"
 * are all accepted; null or unrecognised text gives NO_VALUE.
 */
package features.absence.common.domain.modelsV2

import features.absence.common.domain.modelsV2.DayOption.*
import java.util.Locale

fun parseDayOption(dayOptionString: String?): DayOption = dayOptionString
    ?.replace(" ", "")
    ?.lowercase(Locale.UK)
    .let {
        when (it) {
            "fullday" -> FULL_DAY
            "1sthalf" -> FIRST_HALF
            "2ndhalf" -> SECOND_HALF
            "firsthalf" -> FIRST_HALF
            "secondhalf" -> SECOND_HALF
            "afternoon" -> SECOND_HALF
            "morning" -> FIRST_HALF
            "dayoff" -> OFF
            else -> NO_VALUE
        }
    }
