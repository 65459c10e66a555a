package app.toil.repository

import app.absence.policy.AbsencePolicy
import absence.mapping.AbsenceRecord
import absence.mapping.AbsenceSpan
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.toil.domain.Toil
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface ToilRepository {

    /**
     * Every call returns a Single wrapping the mapped domain result instead of the raw DTO.
     */
    fun getOvertimeSummary(employeeId: Int): Single<AbsencePolicy>

    /**
     * A null dateRange, displayName or status leaves that filter out of the request.
     */
    fun getLoggedOvertime(
        employeeId: Int,
        dateRange: Pair<LocalDate, LocalDate>?,
        displayName: String?,
        status: AbsenceStatus?
    ): Single<List<Toil>>

    fun getToilByUrl(url: String): Single<BaseAbsence.Toil>

    /**
     * Returns one entry by employee and entry id.
     */
    fun getOvertimeEntry(employeeId: Int, entryId: String): Single<BaseAbsence.Overtime>
    fun getTakenEntry(employeeId: Int, entryId: String): Single<BaseAbsence.Toil>
    fun getPendingLieu(): Single<List<Toil>>
    fun getOvertimeByUrl(s: String): Single<BaseAbsence.Overtime>

    /**
     * The list is empty when the response has no embedded items (RxJava 3 cannot emit null).
     */
    fun getTakenToil(employeeId: Int): Single<List<Toil>>
    fun submitTakenToil(
        employeeId: Int,
        requestDto: AbsenceSpan
    ): Single<Toil>
    fun getConflicts(employeeId: Int,
        startDate: LocalDate,
        endDate: LocalDate
    ): Single<List<Conflict>>

    fun submitOvertime(
        employeeId: Int,
        requestDto: AbsenceRecord
    ): Single<Toil>
}
