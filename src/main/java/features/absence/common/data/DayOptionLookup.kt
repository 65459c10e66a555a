/*
 * Finds the DayOption whose apiValue equals the given number, or NO_VALUE when none does.
 */
package features.absence.common.data

import features.absence.common.domain.models.DayOption

fun findByValue(value: Int?): DayOption {
    return DayOption.values().find { it.apiValue == value } ?: DayOption.NO_VALUE
}
