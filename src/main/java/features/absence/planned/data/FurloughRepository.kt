package features.absence.planned.data

import features.absence.common.domain.modelsV2.BaseAbsence
import java.time.LocalDate
import v8.p_2

/**
 * Lookups of furlough absences by guid or by a date within a period.
 */
interface FurloughRepository {
    fun findFurlough(employeeId: Int, guid: String): p_2<BaseAbsence.Furlough>
    fun findFurloughsOnDate(employeeId: Int, date: LocalDate): p_2<List<BaseAbsence.Furlough>>
}
