/*
 * Serves other (non-holiday) absences over OtherAbsenceApi. Reads convert responses through
 * OtherAbsenceDtoConverter, or toOtherPlanned for the BaseAbsence model. Each write builds a
 * request body from the PlannedAbsence with one of the converter extensions and picks a target
 * from the absence itself. Some methods post to absenceType.href, while others send an update to
 * the absence's cancelLink. Methods differ mainly in which body shape they send and which of those
 * two links they use, so both must be set on the absence. No state is kept beyond the api.
 */
package features.absence.planned.data

import features.absence.common.data.conversions.toOtherPlanned
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.data.OtherAbsenceDtoConverter.toDateDto
import features.absence.planned.data.OtherAbsenceDtoConverter.toDurationDto
import features.absence.planned.data.OtherAbsenceDtoConverter.toDurationlessDto
import features.absence.planned.data.OtherAbsenceDtoConverter.toReasonDto
import features.absence.planned.data.OtherAbsenceDtoConverter.toTimeDto
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import javax.inject.Inject
import absencesummary.AbsenceListPair
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class OtherAbsenceRepositoryImpl @Inject constructor(
    private val api: OtherAbsenceApi,
) : OtherAbsenceRepository {

    /**
     * One call yields current and archived absences plus the total duration, all assembled by
     * toBundle.
     */
    override fun getAbsenceSummary(
        employeeId: Int,
        dateInPeriod: LocalDate,
    ): Single<AbsenceListPair> {
        return api
            .getOtherAbsencesInPeriod(employeeId, dateInPeriod)
            .map { OtherAbsenceDtoConverter.toBundle(employeeId, it) }
    }

    /**
     * Despite the name, this looks up by url; employeeId only becomes the resulting absence's
     * userId.
     */
    override fun getPlannedAbsenceByGuid(employeeId: Int, url: String): Single<PlannedAbsence> {
        return api
            .getOtherAbsenceByUrl(url)
            .map { OtherAbsenceDtoConverter.toPlannedAbsence(employeeId, it) }
    }

    /**
     * Looks up by the numeric request id and stamps employeeId onto the result as userId.
     */
    override fun getPlannedAbsenceById(employeeId: Int, requestId: Int): Single<PlannedAbsence> {
        return api
            .getOtherAbsence(employeeId, requestId)
            .map { OtherAbsenceDtoConverter.toPlannedAbsence(employeeId, it) }
    }

    /**
     * Converts to the BaseAbsence.OtherPlanned model, which takes no employee id.
     */
    override fun getOtherPlannedAbsence(
        employeeId: Int,
        guid: String
    ): Single<BaseAbsence.OtherPlanned> {
        return api
            .getOtherAbsenceByGuid(employeeId, guid)
            .map { it.toOtherPlanned() }
    }

    override fun getOtherPlannedAbsenceByUrl(url: String): Single<BaseAbsence.OtherPlanned> {
        return api
            .getOtherAbsenceByUrl(url)
            .map { it.toOtherPlanned() }
    }

    /**
     * Sends a day range without duration as an update to cancelLink.
     */
    override fun cancelAbsence(absence: PlannedAbsence): Completable {
        val requestBody = absence.toDurationlessDto()
        return api
            .updateOtherAbsenceDayRange(absence.cancelLink, requestBody)
    }

    /**
     * Posts a day range with duration to absenceType.href rather than to the absence's own link.
     */
    override fun approveAbsence(absence: PlannedAbsence): Completable {
        val requestBody = absence.toDurationDto()
        return api
            .postOtherAbsence(absence.absenceType.href, requestBody)
    }

    /**
     * The reason string is wrapped in a ReasonRequest body.
     */
    override fun declineAbsence(url: String, reason: String): Completable {
        return api
            .declineOtherAbsence(url, reason.toReasonDto())
    }

    /**
     * Uses the same body as approveAbsence, but sends it as an update to cancelLink.
     */
    override fun rejectAbsence(absence: PlannedAbsence): Completable {
        val requestBody = absence.toDurationDto()
        return api
            .updateOtherAbsenceDayRange(absence.cancelLink, requestBody)
    }

    /**
     * Posts a time range to absenceType.href; archiveAbsence sends the same body to cancelLink.
     */
    override fun updateAbsence(absence: PlannedAbsence): Completable {
        return api
            .postOtherAbsenceTimeRange(absence.absenceType.href, absence.toTimeDto())
    }

    override fun archiveAbsence(absence: PlannedAbsence): Completable {
        return api
            .updateOtherAbsenceTimeRange(absence.cancelLink, absence.toTimeDto())
    }

    /**
     * Posts start and end dates with duration to absenceType.href; submitAbsence sends the same
     * body to cancelLink.
     */
    override fun confirmAbsence(absence: PlannedAbsence): Completable {
        val requestBody = absence.toDateDto()

        return api
            .postOtherAbsenceDuration(absence.absenceType.href, requestBody)
    }

    /**
     * Posts a day range without duration to absenceType.href, the post counterpart of
     * cancelAbsence.
     */
    override fun uploadAbsence(absence: PlannedAbsence): Completable {
        val requestBody = absence.toDurationlessDto()

        return api
            .postOtherAbsence(absence.absenceType.href, requestBody)
    }

    override fun submitAbsence(absence: PlannedAbsence): Completable {
        val requestBody = absence.toDateDto()

        return api
            .updateOtherAbsenceDuration(absence.cancelLink, requestBody)
    }

    /**
     * Deletes whatever the given url points to; no body is sent.
     */
    override fun deleteAbsenceByUrl(url: String): Completable {
        return api.deleteOtherAbsence(url)
    }

}
