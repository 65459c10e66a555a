/*
 * Builds a furlough label from UK short weekday names in map order, adding " (1/2)" to half days,
 * for example "Mon, Tue (1/2)"; returns null if no days are set.
 */
package features.absence.common.domain.modelsV2

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

fun BaseAbsence.Furlough.getDaysShorthand(): String? = this.furloughedDays
    ?.entries
    ?.joinToString(separator = ", ") { (day, type) ->
        day.getDisplayName(TextStyle.SHORT, Locale.UK) + when (type) {
            DayOption.FIRST_HALF,
            DayOption.SECOND_HALF -> " (1/2)"

            else -> ""
        }
    }
