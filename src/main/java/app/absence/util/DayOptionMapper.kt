/*
 * Converts between DayOption and the server's part-of-day labels. Each label from toLabel parses
 * back to its own option, and anything outside the four known options maps to NoValue or NO_VALUE.
 */
package app.absence.util

import features.absence.common.domain.modelsV2.DayOption
import java.util.Locale

object DayOptionMapper {
    fun toLabel(dayOption: DayOption): String {
        return when (dayOption) {
            DayOption.FULL_DAY -> "FullDay"
            DayOption.FIRST_HALF -> "FirstHalf"
            DayOption.SECOND_HALF -> "SecondHalf"
            DayOption.OFF -> "DayOff"
            else -> "NoValue"
        }
    }

    fun parseDayOption(dayString: String?): DayOption {
        // Spaces are removed and letters lowercased, so "1st Half", "First half" and "MORNING" all
        // give FIRST_HALF; null or unknown text gives NO_VALUE.
        val value = dayString?.replace(" ", "")?.lowercase(Locale.getDefault())
        return when (value) {
            "dayoff" -> DayOption.OFF
            "fullday" -> DayOption.FULL_DAY
            "1sthalf", "firsthalf", "morning" -> DayOption.FIRST_HALF
            "2ndhalf", "secondhalf", "afternoon" -> DayOption.SECOND_HALF
            else -> DayOption.NO_VALUE
        }
    }
}
