/*
 * Converts the V2 absence models into the domain AbsencePoint and DayOption. A Day point maps its
 * date and its day option through toDayOption, while a DateTime point passes its offset date-time
 * straight to AbsencePoint.forOffsetDateTime.
 */
package features.absence.common.domain.models

import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.DayOption as DayOptionV2

internal fun Absence.Point.toAbsencePoint(): AbsencePoint? {
    val absencePoint = when (val point = this) {
        is Absence.Point.Day -> AbsencePoint.forDate(
            date = point.localDate,
            option = point.dayOption.toDayOption()
        )
        is Absence.Point.DateTime -> AbsencePoint.forOffsetDateTime(point.offsetDateTime)
    }

    return absencePoint
}


internal fun DayOptionV2.toDayOption(): DayOption {
    // With no else branch, each new DayOptionV2 constant breaks compilation here until it is given
    // a matching DayOption.
    val dayOption = when (this) {
        DayOptionV2.NO_VALUE -> DayOption.NO_VALUE
        DayOptionV2.OFF -> DayOption.OFF
        DayOptionV2.FIRST_HALF -> DayOption.FIRST_HALF
        DayOptionV2.SECOND_HALF -> DayOption.SECOND_HALF
        DayOptionV2.FULL_DAY -> DayOption.FULL_DAY
    }

    return dayOption
}
