/*
 * Converts day options between the API's text forms, integer values and the enum. parseDayOption
 * and toCode are inverses for the four named options.
 */
package features.absence.common.data

import features.absence.common.domain.models.DayOption

object DayOptionMapper {

    fun parseDayOption(value: String?): DayOption {
        // Spaces are removed and case is ignored, so "first half", "1st Half" and "MORNING" all
        // give FIRST_HALF. A null input never equals any literal and gives NO_VALUE.
        val cleanedValue = value?.replace(" ", "")
        return when {
            cleanedValue.equals("DayOff", ignoreCase = true) -> DayOption.OFF
            cleanedValue.equals("FirstHalf", ignoreCase = true) -> DayOption.FIRST_HALF
            cleanedValue.equals("SecondHalf", ignoreCase = true) -> DayOption.SECOND_HALF
            cleanedValue.equals("FullDay", ignoreCase = true) -> DayOption.FULL_DAY
            cleanedValue.equals("1stHalf", ignoreCase = true) -> DayOption.FIRST_HALF
            cleanedValue.equals("2ndHalf", ignoreCase = true) -> DayOption.SECOND_HALF
            cleanedValue.equals("Morning", ignoreCase = true) -> DayOption.FIRST_HALF
            cleanedValue.equals("Afternoon", ignoreCase = true) -> DayOption.SECOND_HALF
            else -> DayOption.NO_VALUE
        }
    }

    fun fromValue(value: Int?): DayOption = findByValue(value)

    /**
     * Any option without its own branch, including NO_VALUE, becomes "NoValue", which
     * parseDayOption reads back as NO_VALUE.
     */
    fun DayOption.toCode(): String =
        when (this) {
            DayOption.FULL_DAY -> "FullDay"
            DayOption.FIRST_HALF -> "FirstHalf"
            DayOption.SECOND_HALF -> "SecondHalf"
            DayOption.OFF -> "DayOff"
            else -> "NoValue"
        }
}
