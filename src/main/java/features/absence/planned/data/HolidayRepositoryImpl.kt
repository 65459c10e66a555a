/*
 * Serves holiday absences by handing each call to HolidayApi, or to AbsenceDataSource2 for the
 * absence form, and converting the DTO responses into domain models. Reads return a Single or
 * Maybe whose map step performs the conversion. Writes either return the api's Completable
 * directly or reduce the created response to a String. Write bodies are built from the
 * PlannedAbsence by the HolidayDtoConverter extensions toApiRequest, toTimeAbsence and
 * toDateAbsence. The class keeps no state beyond its two injected collaborators.
 */
package features.absence.planned.data

import absence.dto.HolidayEntitlementDto
import absence.dto.EmbeddedResponseDto
import absence.dto.ReferenceDto
import features.absence.common.data.AbsenceDataSource2
import features.absence.common.data.conversions.toMandatory
import features.absence.common.data.conversions.toPlanned
import features.absence.common.data.conversions.toPlannedAbsence
import features.absence.common.data.conversions.toPlannedAbsences
import features.absence.common.domain.models.Duration
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.data.HolidayDtoConverter.toApiRequest
import features.absence.planned.data.HolidayDtoConverter.toDateAbsence
import features.absence.planned.data.HolidayDtoConverter.toStringValue
import features.absence.planned.data.HolidayDtoConverter.toTimeAbsence
import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.domain.models.HolidayEntitlementDeductionCollection
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class HolidayRepositoryImpl @Inject constructor(
    private val api: HolidayApi,
    private val dataSource: AbsenceDataSource2,
) :
    PlannedAbsenceRepository {

    /**
     * Makes one call for employeeId and date, and the conversion stamps employeeId onto every
     * absence built from the embedded response.
     */
    override fun getPlannedAbsencesInPeriod(employeeId: Int, date: LocalDate): Single<List<PlannedAbsence>> {
        return api
            .getHolidays(employeeId, date)
            .map { plannedAbsenceResponse: EmbeddedResponseDto -> plannedAbsenceResponse.toPlannedAbsences(employeeId) }
    }

    /**
     * This returns a Maybe: if the api completes empty, the map step never runs and no absence is
     * emitted. profileId is passed in the position where the other methods pass the employee id.
     */
    override fun observePlannedAbsences(profileId: Int): Maybe<PlannedAbsence> {
        return api
            .getNextHoliday(profileId)
            .map { it.toPlannedAbsence(profileId) }
    }

    /**
     * Uses the same guid endpoint as getPlannedAbsenceByGuid, but converts to the
     * BaseAbsence.Planned model, which takes no employee id.
     */
    override fun getPlannedAbsenceDetails(employeeId: Int, guid: String): Single<BaseAbsence.Planned> {
        return api
            .getHolidayDetailsByGuid(employeeId, guid)
            .map { it.toPlanned() }
    }

    /**
     * Uses the same endpoint as getPlannedAbsenceDetails, converted to the PlannedAbsence model
     * and stamped with employeeId.
     */
    override fun getPlannedAbsenceByGuid(employeeId: Int, guid: String): Single<PlannedAbsence> {
        return api
            .getHolidayDetailsByGuid(employeeId, guid)
            .map { it.toPlannedAbsence(employeeId) }
    }

    /**
     * Follows a link instead of building the path from ids, and yields the same
     * BaseAbsence.Planned shape as getPlannedAbsenceDetails.
     */
    override fun getPlannedAbsenceByUrl(url: String): Single<BaseAbsence.Planned> {
        return api
            .getHolidayByLink(url)
            .map { it.toPlanned() }
    }

    override fun getPlannedAbsence(employeeId: Int, url: String): Single<PlannedAbsence> {
        return api
            .getHolidayByLink(url)
            // the employee id is taken from the embedded employee, -1 when there is none
            .map { it.toPlannedAbsence(it.embedded?.employee?.id ?: -1) }
    }

    /**
     * Looks up by employee and guid through getHoliday and converts the result with toMandatory.
     */
    override fun getMandatoryAbsenceById(
        employeeId: Int,
        guid: String
    ): Single<BaseAbsence.Mandatory> {
        return api
            .getHoliday(employeeId, guid)
            .map { it.toMandatory() }
    }

    /**
     * This is the link-based counterpart of getMandatoryAbsenceById, going through
     * getHolidayDetails.
     */
    override fun getMandatoryAbsence(url: String): Single<BaseAbsence.Mandatory> {
        return api
            .getHolidayDetails(url)
            .map { it.toMandatory() }
    }


    /**
     * embedded is forced with !!, so a form without an embedded block fails the Single with a
     * NullPointerException. getEntitlementsByUrl returns an empty list in that case instead.
     */
    override fun getEntitlements(employeeId: Int): Single<List<HolidayEntitlement>> {
        return dataSource
            .getAbsenceForm(employeeId)
            .map { HolidayEntitlementDtoConverter.fromEntitlementList(it.embedded!!.holidayEntitlements) }
    }

    /**
     * A form missing its embedded block or its entitlement list maps to an empty list. Each entry
     * goes through toHolidayEntitlement, the converter getEntitlement also uses.
     */
    override fun getEntitlementsByUrl(url: String): Single<List<HolidayEntitlement>> {
        return dataSource
            .getAbsenceFormByUrl(url)
            .map { it.embedded?.holidayEntitlements?.map { entitlement -> toHolidayEntitlement(entitlement) } ?: emptyList() }
    }


    override fun getEntitlement(employeeId: Int): Single<HolidayEntitlement> {
        return api
            .getEntitlement(employeeId)
            .map(::toHolidayEntitlement)
    }

    /**
     * Deletes by employee and absence id; the api's Completable is returned unmapped.
     */
    override fun cancelPlannedAbsence(employeeId: Int, absenceId: String): Completable {
        return api
            .deleteHoliday(employeeId, absenceId)
    }

    /**
     * The request body comes from the whole absence via toApiRequest, and the create response is
     * reduced to a String by toStringValue.
     */
    override fun createAbsence(employeeId: Int, absence: PlannedAbsence): Single<String> {
        return api
            .createPartAbsence(employeeId, absence.toApiRequest())
            .map { it.toStringValue() }
    }

    /**
     * The target holiday is identified by absence.userId and absence.id, so both must be set
     * before calling. The body has the same toApiRequest shape used on creation.
     */
    override fun updateAbsence(absence: PlannedAbsence): Completable {
        return api.updatePartAbsence(
            employeeId = absence.userId,
            holidayId = absence.id,
            request = absence.toApiRequest()
        )
    }

    /**
     * The created time absence's result is dropped by ignoreElement(), leaving only completion.
     */
    override fun updateAbsenceDates(employeeId: Int, absence: PlannedAbsence): Completable {
        return api
            .createTimeAbsence(employeeId, absence.toTimeAbsence())
            .ignoreElement()
    }

    /**
     * Duration holds either days or hours, and fold picks the endpoint. Days go to
     * deductHolidayDays as a float via asFloat, and hours go to deductHolidayHours unchanged. Both
     * deductions are tagged with absenceId and holidayYear. The return type is inferred from the
     * two api calls.
     */
    override fun updateAbsenceDuration(
        employeeId: Int,
        absenceId: String,
        holidayYear: Int,
        duration: Duration
    ) = duration.fold(
        fnL = { days ->
            api.deductHolidayDays(
                employeeId = employeeId,
                holidayYear = holidayYear,
                HolidayDtoConverter.toDaysDeduction(absenceId, days.asFloat)
            )
        },
        fnR = { hours ->
            api.deductHolidayHours(
                employeeId = employeeId,
                holidayYear = holidayYear,
                HolidayDtoConverter.toHoursDeduction(absenceId, hours)
            )
        }
    )

    /**
     * The deduction collection is converted to its DTO and sent with the approve call, so approval
     * and deduction travel in one request.
     */
    override fun deductEntitlement(
        employeeId: Int,
        absenceId: String,
        collection: HolidayEntitlementDeductionCollection,
    ): Completable {
        return api
            .approveHoliday(employeeId, absenceId, HolidayEntitlementDtoConverter.toDeductionsDto(collection))
    }

    /**
     * The reason is sent through the decline endpoint as a one-entry map under the key "reason".
     */
    override fun updateAbsenceReason(employeeId: Int, absenceId: String, reason: String): Completable {
        return api
            .declineHoliday(employeeId, absenceId, mapOf("reason" to reason))
    }

    /**
     * Unlike createAbsence, this posts the date-absence body from toDateAbsence; the response is
     * again reduced to a String.
     */
    override fun createAbsenceRequest(employeeId: Int, absence: PlannedAbsence): Single<String> {
        return api
            .createDateAbsence(employeeId, absence.toDateAbsence())
            .map { it.toStringValue() }
    }

    /**
     * Identifies the holiday by absence.userId and absence.id like updateAbsence, but sends the
     * time-absence body.
     */
    override fun submitAbsence(absence: PlannedAbsence): Completable {
        return api.updateTimeAbsence(
            employeeId = absence.userId,
            holidayId = absence.id,
            request = absence.toTimeAbsence()
        )
    }

    /**
     * Sends the date-absence body as an update to the holiday identified by userId and id.
     */
    override fun removeAbsence(absence: PlannedAbsence): Completable {
        return api.updateDateAbsence(
            employeeId = absence.userId,
            holidayId = absence.id,
            request = absence.toDateAbsence()
        )
    }

    override fun deleteByUrl(url: String): Completable {
        return api.deleteHolidayByLink(url)
    }

}
