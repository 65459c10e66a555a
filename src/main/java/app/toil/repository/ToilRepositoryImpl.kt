/*
 * Each public method calls one ToilService endpoint and maps the DTO the Single emits into a
 * domain model with a private mapper. The only state is the injected service. Service errors pass
 * through the chain unchanged, and any exception a mapper throws becomes the Single's error. The
 * two submit methods convert the domain request into a request DTO before posting.
 */
package app.toil.repository

import app.absence.dto.EmbeddedAbsencesDto
import app.absence.dto2.BalancesDto
import app.absence.dto2.EmbeddedToilDto
import app.absence.dto2.RootResponseDto
import app.absence.dto2.toDomainBalances
import app.absence.policy.AbsencePolicy
import absence.mapping.AbsenceRecord
import absence.mapping.AbsenceSpan
import absence.mapping.toAbsenceModel
import absence.mapping.toDurationModel
import features.absence.common.data.toConflict
import features.absence.common.data.conversions.toBaseToil
import features.absence.common.data.conversions.toOvertime
import features.absence.common.data.conversions.toToil
import features.absence.common.data.conversions.toToilList
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.toil.domain.Toil
import features.absence.toil.domain.ToilType.OVERTIME
import features.absence.toil.domain.ToilType.TAKEN
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

class ToilRepositoryImpl @Inject constructor(
    private val service: ToilService
) : ToilRepository {

    /**
     * Pending and logged overtime use the same conversion, so every item in both lists is tagged
     * OVERTIME.
     */
    private fun mapPendingOvertime(responseDto: RootResponseDto) =
        responseDto.toToilList(OVERTIME)


    private fun mapOvertimeSummary(balancesDto: BalancesDto) =
        balancesDto.toDomainBalances()


    private fun mapLoggedOvertime(dto: RootResponseDto) =
        dto.toToilList(OVERTIME)

    /**
     * Each item is mapped as TAKEN; a missing embedded block or item list gives an empty list.
     */
    private fun mapTakenToils(rootResponseDto: RootResponseDto): List<Toil> {
        // The safe calls mean that a null embedded block or a null item list gives an empty list
        // rather than an error.
        return rootResponseDto.embedded?.items?.let { itemsDto -> itemsDto.map { itemDto -> itemDto.toToil(TAKEN) } }.orEmpty()
    }


    override fun getOvertimeSummary(employeeId: Int): Single<AbsencePolicy> {
        return service.fetchOvertimeSummary(employeeId)
            .map(::mapOvertimeSummary)
    }

    override fun getTakenToil(employeeId: Int): Single<List<Toil>> {
        return service.fetchTakenToil(employeeId)
            .map(::mapTakenToils)
    }


    /**
     * A null embedded block or a null collection gives an empty conflict list. Otherwise each
     * entry is converted with toConflict.
     */
    private fun mapConflicts(dto: EmbeddedAbsencesDto) =
        dto.embedded?.collection.orEmpty().map { it.toConflict() }

    /**
     * A null dateRange sends both start and end as null, and a null status sends no status value.
     * Retrofit leaves null query values out, so with every filter null only the employee path is
     * requested.
     */
    override fun getLoggedOvertime(
        employeeId: Int,
        dateRange: Pair<LocalDate, LocalDate>?,
        displayName: String?,
        status: AbsenceStatus?
    ): Single<List<Toil>> = service
        .fetchFilteredOvertime(
            employeeId,
            dateRange?.first,
            dateRange?.second,
            displayName,
            status?.apiName
        )
        .map(this::mapLoggedOvertime)

    override fun getToilByUrl(url: String): Single<BaseAbsence.Toil> {
        return service.fetchToilByUrl(url)
            .map(::toToilByUrl)
    }

    override fun getOvertimeEntry(
        employeeId: Int,
        entryId: String
    ): Single<BaseAbsence.Overtime> {
        return service.fetchLoggedOvertime(employeeId, entryId)
            .map(::toOvertimeEntry)
    }

    override fun getTakenEntry(
        employeeId: Int,
        entryId: String
    ): Single<BaseAbsence.Toil> {
        return service.fetchTakenEntry(employeeId, entryId)
            .map(::toTakenEntry)
    }

    override fun getPendingLieu(): Single<List<Toil>> {
        return service.fetchPendingOvertime()
            .map(::mapPendingOvertime)
    }

    override fun getOvertimeByUrl(s: String): Single<BaseAbsence.Overtime> {
        return service.fetchOvertimeByUrl(s)
            .map(::toOvertimeByUrl)
    }


    /**
     * The span is converted with toDurationModel before posting, and the created entry is mapped
     * with the TAKEN type.
     */
    override fun submitTakenToil(employeeId: Int, requestDto: AbsenceSpan): Single<Toil> {
        return service.postTakenLieu(employeeId, requestDto.toDurationModel())
            .map(::toTakenToil)
    }

    override fun getConflicts(employeeId: Int,
        startDate: LocalDate,
        endDate: LocalDate): Single<List<Conflict>> {
        // Conflicts come from the earned-lieu endpoint with active always set to true, limited to
        // the given start and end dates.
        return service.fetchEarnedLieu(employeeId, true, startDate, endDate)
            .map(::mapConflicts)
    }

    override fun submitOvertime(employeeId: Int, requestDto: AbsenceRecord): Single<Toil> {
        // The record is converted with toAbsenceModel, and the response is mapped with the
        // OVERTIME type.
        val x = service.postOvertime(employeeId, requestDto.toAbsenceModel())
        return x
            .map(::toOvertimeToil)
    }


    /**
     * These mappers take the response DTO whatever the parameter is called. The list-style results
     * get a ToilType tag, while the URL and entry lookups share toOvertime or toBaseToil.
     */
    private fun toOvertimeToil(employeeId: EmbeddedToilDto) = employeeId.toToil(OVERTIME)
    private fun toTakenToil(employeeId: EmbeddedToilDto) = employeeId.toToil(TAKEN)
    private fun toOvertimeByUrl(it: EmbeddedToilDto) = it.toOvertime()
    private fun toOvertimeEntry(it: EmbeddedToilDto) = it.toOvertime()
    private fun toToilByUrl(t: EmbeddedToilDto) = t.toBaseToil()
    private fun toTakenEntry(it: EmbeddedToilDto) = it.toBaseToil()
}
