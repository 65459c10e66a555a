package features.absence.common.domain.modelsV2

import java.time.format.TextStyle
import java.util.Locale

/**
 * The furloughed weekdays in week order as short day names, e.g. "Mon, Wed, Fri". Days marked off
 * or without an option are left out; no days gives an empty string.
 */
fun daysShorthand(furlough: BaseAbsence.Furlough): String =
    furlough.furloughedDays.orEmpty()
        .filterValues { it != DayOption.OFF && it != DayOption.NO_VALUE }
        .keys
        .sorted()
        .joinToString(", ") { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
