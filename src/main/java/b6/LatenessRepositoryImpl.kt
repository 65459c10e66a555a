/*
 * Implements the lateness repository over LatenessApi's Retrofit calls. Writes return the API's
 * Completable directly. Reads map the API's Single, so a mapping exception surfaces as an error.
 * Summaries go through LatenessMapper and single records through LatenessDetailMapper. Being a
 * singleton, one instance is shared per injector, and it holds no mutable state.
 */
package b6

import app.absence.lateness.LatenessInput
import app.absence.lateness.LatenessSummary
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LatenessRepositoryImpl @Inject constructor(
    private val remote: BannerRepository,
    private val api: LatenessApi
) : LatenessRepository {

    /**
     * documentGuid is used as the full request URL. The body carries the date, the description and
     * the duration collapsed to minutes, so 1h30m is sent as 90.
     */
    override fun createAbsence(
        documentGuid: String,
        lateLocalDate: LocalDate,
        duration: Duration.HoursAndMinutes,
        description: String
    ): Completable {
        return api.updateLateness(
            documentGuid,
            LatenessRequestDto(
                lateLocalDate,
                duration.totalMinutes(),
                description
            )
        )
    }

    /**
     * `it` is the target URL; LatenessMapper copies the input into a create body.
     */
    override fun updateAbsence(it: String, updateLatenessInput: LatenessInput): Completable {
        return api.createLateness(
            it,
            LatenessMapper.toCreateDto(updateLatenessInput)
        )
    }

    /**
     * Fetches by employee id and guid, then maps to the shared absence model.
     */
    override fun getLateness(employeeId: Int, employeeLatenessGuid: String): Single<BaseAbsence.Lateness> {
        return api.fetchLateness(employeeId, employeeLatenessGuid)
            .map { mapLatenessDetail(it) }
    }

    /**
     * LocalDate.toString gives yyyy-MM-dd text, which is sent as the period query.
     */
    override fun getLatenessSummary(employeeId: Int, period: LocalDate): Single<LatenessSummary> {
        return api.fetchLatenessResponse(employeeId, period.toString())
            .map { mapLatenessSummary(it) }
    }

    /**
     * Fetches from a URL the caller supplies, then maps the same way as getLateness.
     */
    override fun getLatenessByGuid(it: String): Single<BaseAbsence.Lateness> {
        return api.fetchLatenessByUrl(it)
            .map { mapLateness(it) }
    }

    /**
     * Same conversion as mapLatenessDetail.
     */
    private fun mapLateness(dto: LatenessDto): BaseAbsence.Lateness {
        return LatenessDetailMapper.toBaseLateness(dto)
    }

    private fun mapLatenessSummary(dto: LatenessResponseDto): LatenessSummary {
        return LatenessMapper.toLatenessSummary(dto)
    }

    private fun mapLatenessDetail(dto: LatenessDto): BaseAbsence.Lateness {
        return LatenessDetailMapper.toBaseLateness(dto)
    }
}
