/*
 * Declares lookups of furlough absences for an employee, either one by guid or every one falling
 * on a given date.
 */
package features.absence.planned.data

import features.absence.common.domain.modelsV2.BaseAbsence
import java.time.LocalDate
import io.reactivex.rxjava3.core.Single

interface FurloughRepository {
    fun findFurlough(employeeId: Int, guid: String): Single<BaseAbsence.Furlough>
    fun findFurloughsOnDate(employeeId: Int, date: LocalDate): Single<List<BaseAbsence.Furlough>>
}
