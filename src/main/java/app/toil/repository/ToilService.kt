package app.toil.repository

import app.absence.dto.EmbeddedAbsencesDto
import app.absence.dto2.BalancesDto
import app.absence.dto2.EmbeddedToilDto
import app.absence.dto2.RootResponseDto
import absence.models.PaidDto
import absence.models.PlannedAbsenceDto
import absence.models.TimeSummaryDto
import na.a_2
import na.f_2
import na.o_2
import na.s_2
import na.t_2
import na.y_2
import v8.p_2
import java.time.LocalDate

interface ToilService {

    /**
     * Paths are relative to the service's base URL; "{employeeId}" is filled from the matching s_2
     * parameter.
     */
    @f_2("overtime/employee/{employeeId}/summary")
    fun fetchOvertimeSummary(@s_2("employeeId") employeeId: Int): p_2<BalancesDto>

    /**
     * Shares its path with fetchLoggedOvertime and postOvertime; here t_2 adds start, end, type
     * and status as query filters.
     */
    @f_2("overtime/employee/{employeeId}/logged")
    fun fetchFilteredOvertime(
        @s_2("employeeId") employeeId: Int,
        @t_2("start") startDate: LocalDate?,
        @t_2("end") endDate: LocalDate?,
        @t_2("type") displayName: String?,
        @t_2("status") status: String?
    ): p_2<RootResponseDto>

    /**
     * Read and write of taken lieu use the same path, one with f_2 and one with o_2.
     */
    @f_2("lieu/employee/{employeeId}/taken")
    fun fetchTakenToil(@s_2("employeeId") employeeId: Int): p_2<RootResponseDto>

    @o_2("overtime/employee/{employeeId}/logged")
    fun postOvertime(
        @s_2("employeeId") employeeId: Int,
        @a_2 request: TimeSummaryDto
    ): p_2<EmbeddedToilDto>

    @o_2("lieu/employee/{employeeId}/taken")
    fun postTakenLieu(
        @s_2("employeeId") employeeId: Int,
        @a_2 requestDto: PlannedAbsenceDto
    ): p_2<EmbeddedToilDto>

    @f_2("overtime/types")
    fun fetchOvertimeTypes(): p_2<PaidDto>

    @f_2("overtime/pending")
    fun fetchPendingOvertime(): p_2<RootResponseDto>

    @f_2("overtime/employee/{employeeId}/logged")
    fun fetchLoggedOvertime(@s_2("employeeId") employeeId: Int): p_2<EmbeddedToilDto>

    /**
     * With no path on f_2, the y_2 argument is used as the whole request address.
     */
    @f_2
    fun fetchToilByUrl(@y_2 url: String): p_2<EmbeddedToilDto>

    /**
     * active is always sent, and start and end are required here, unlike the optional filters on
     * fetchFilteredOvertime.
     */
    @f_2("lieu/employee/{employeeId}/earned")
    fun fetchEarnedLieu(
        @s_2("employeeId") employeeId: Int,
        @t_2("active") active: Boolean,
        @t_2("start") start: LocalDate,
        @t_2("end") end: LocalDate
    ): p_2<EmbeddedAbsencesDto>

    /**
     * employeeId and toilId carry no s_2 or t_2 annotation, so they are not bound to the path or
     * query as written.
     */
    @f_2("lieu/employee/{employeeId}/taken")
    fun fetchTakenEntry(
        employeeId: Int,
        toilId: String
    ) : p_2<EmbeddedToilDto>

    @f_2
    fun fetchOvertimeByUrl(@y_2 s: String): p_2<EmbeddedToilDto>

}
