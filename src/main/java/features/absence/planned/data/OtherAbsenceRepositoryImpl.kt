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
import summary.AbsenceListPair
import v8.a_2
import v8.p_2

/**
 * Implements OtherAbsenceRepository over OtherAbsenceApi. Each action chooses both the request
 * body form and the target link.
 */
class OtherAbsenceRepositoryImpl @Inject constructor(
    private val api: OtherAbsenceApi,
) : OtherAbsenceRepository {

    override fun getAbsenceSummary(
        employeeId: Int,
        dateInPeriod: LocalDate,
    ): p_2<AbsenceListPair> {
        return api
            .getOtherAbsencesInPeriod(employeeId, dateInPeriod)
            .r { OtherAbsenceDtoConverter.toBundle(employeeId, it) }
    }

    override fun getPlannedAbsenceByGuid(employeeId: Int, url: String): p_2<PlannedAbsence> {
        return api
            .getOtherAbsenceByUrl(url)
            .r { OtherAbsenceDtoConverter.toPlannedAbsence(employeeId, it) }
    }

    override fun getPlannedAbsenceById(employeeId: Int, requestId: Int): p_2<PlannedAbsence> {
        return api
            .getOtherAbsence(employeeId, requestId)
            .r { OtherAbsenceDtoConverter.toPlannedAbsence(employeeId, it) }
    }

    override fun getOtherPlannedAbsence(
        employeeId: Int,
        guid: String
    ): p_2<BaseAbsence.OtherPlanned> {
        return api
            .getOtherAbsenceByGuid(employeeId, guid)
            .r { it.toOtherPlanned() }
    }

    override fun getOtherPlannedAbsenceByUrl(url: String): p_2<BaseAbsence.OtherPlanned> {
        return api
            .getOtherAbsenceByUrl(url)
            .r { it.toOtherPlanned() }
    }

    /**
     * Cancels by sending a day range without a duration to the absence's cancel link.
     */
    override fun cancelAbsence(absence: PlannedAbsence): a_2 {
        val requestBody = absence.toDurationlessDto()
        return api
            .updateDayAbsenceByUrl(absence.cancelLink, requestBody)
    }

    /**
     * Posts to the absence type's href, not to a link on the absence, and includes the duration.
     */
    override fun approveAbsence(absence: PlannedAbsence): a_2 {
        val requestBody = absence.toDurationDto()
        return api
            .postOtherAbsence(absence.type.href, requestBody)
    }

    override fun declineAbsence(url: String, reason: String): a_2 {
        return api
            .declineOtherAbsence(url, reason.toReasonDto())
    }

    /**
     * Same link as cancelAbsence, but the body also carries the duration.
     */
    override fun rejectAbsence(absence: PlannedAbsence): a_2 {
        val requestBody = absence.toDurationDto()
        return api
            .updateDayAbsenceByUrl(absence.cancelLink, requestBody)
    }

    /**
     * Goes to the type href, while archiveAbsence sends the same time body to the cancel link.
     */
    override fun updateAbsence(absence: PlannedAbsence): a_2 {
        return api
            .updateTimeAbsenceByHref(absence.type.href, absence.toTimeDto())
    }

    override fun archiveAbsence(absence: PlannedAbsence): a_2 {
        return api
            .updateTimeAbsenceByUrl(absence.cancelLink, absence.toTimeDto())
    }

    /**
     * Sends the duration in either days or hours and minutes, depending on how the absence is
     * measured.
     */
    override fun confirmAbsence(absence: PlannedAbsence): a_2 {
        val requestBody = absence.toDateDto()

        return api
            .updateDurationAbsence(absence.type.href, requestBody)
    }

    /**
     * Posts to the type href like approveAbsence, but without the duration.
     */
    override fun uploadAbsence(absence: PlannedAbsence): a_2 {
        val requestBody = absence.toDurationlessDto()

        return api
            .postOtherAbsence(absence.type.href, requestBody)
    }

    /**
     * Same body as confirmAbsence, but sent to the cancel link instead of the type href.
     */
    override fun submitAbsence(absence: PlannedAbsence): a_2 {
        val requestBody = absence.toDateDto()

        return api
            .updateDurationAbsenceByUrl(absence.cancelLink, requestBody)
    }

    override fun deleteAbsenceByUrl(url: String): a_2 {
        return api.deleteOtherAbsence(url)
    }

}
