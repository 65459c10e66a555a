package app.toil.repository

import app.absence.policy.AbsencePolicy
import absence.mapping.AbsenceRecord
import absence.mapping.AbsenceSpan
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.toil.domain.Toil
import v8.p_2
import java.time.LocalDate

interface ToilRepository {

    /**
     * Every call returns a p_2 wrapping the mapped domain result instead of the raw DTO.
     */
    fun getOvertimeSummary(employeeId: Int): p_2<AbsencePolicy>

    /**
     * A null dateRange, displayName or status leaves that filter out of the request.
     */
    fun getLoggedOvertime(
        employeeId: Int,
        dateRange: Pair<LocalDate, LocalDate>?,
        displayName: String?,
        status: AbsenceStatus?
    ): p_2<List<Toil>>

    fun getToilByUrl(url: String): p_2<BaseAbsence.Toil>

    /**
     * Returns one entry by employee and entry id.
     */
    fun getOvertimeEntry(employeeId: Int, entryId: String): p_2<BaseAbsence.Overtime>
    fun getTakenEntry(employeeId: Int, entryId: String): p_2<BaseAbsence.Toil>
    fun getPendingLieu(): p_2<List<Toil>>
    fun getOvertimeByUrl(s: String): p_2<BaseAbsence.Overtime>

    /**
     * The list is null when the response has no embedded items, which differs from an empty list.
     */
    fun getTakenToil(employeeId: Int): p_2<List<Toil>?>
    fun submitTakenToil(
        employeeId: Int,
        requestDto: AbsenceSpan
    ): p_2<Toil>
    fun getConflicts(employeeId: Int,
        startDate: LocalDate,
        endDate: LocalDate
    ): p_2<List<Conflict>>

    fun submitOvertime(
        employeeId: Int,
        requestDto: AbsenceRecord
    ): p_2<Toil>
}
