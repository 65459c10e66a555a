/*
 * Implements FurloughRepository by calling FurloughApi and mapping each response DTO into domain
 * furloughs. The Int employee id becomes a path string for the request and is also passed to the
 * conversion, so the resulting furloughs carry the id the caller asked with. Errors from the API
 * pass through the Single unchanged.
 */
package features.absence.planned.data

import features.absence.common.data.conversions.toFurlough
import features.absence.common.data.conversions.toFurloughs
import features.absence.common.domain.modelsV2.BaseAbsence
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class FurloughRepositoryImpl @Inject constructor(
    private val api: FurloughApi
): FurloughRepository {
    override fun findFurlough(employeeId: Int, furloughId: String): Single<BaseAbsence.Furlough> {
        return api.getFurloughById(
            employeeId.toString(),
            furloughId
        ).map { dto ->
            dto.toFurlough(employeeId = employeeId)
        }
    }

    override fun findFurloughsOnDate(employeeId: Int, date: LocalDate): Single<List<BaseAbsence.Furlough>> {
        val api = this.api.getFurloughsInPeriodByEmployee(
            employeeId.toString(),
            date
        ).map { dto ->
            dto.toFurloughs(employeeId = employeeId)
        }

        return  api
    }
}
