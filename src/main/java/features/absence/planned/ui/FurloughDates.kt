/*
 * Exposes a furlough's start and end dates as plain top-level functions, each reading the date of
 * its start or end value through a private extension.
 */
package features.absence.planned.ui

import features.absence.common.domain.modelsV2.BaseAbsence
import java.time.LocalDate

private fun BaseAbsence.Furlough.startDate(): LocalDate {
    return start.date
}

private fun BaseAbsence.Furlough.endDate(): LocalDate {
    return end.date
}

fun getStartDate(furlough: BaseAbsence.Furlough): LocalDate = furlough.startDate()

fun getEndDate(furlough: BaseAbsence.Furlough): LocalDate = furlough.endDate()
