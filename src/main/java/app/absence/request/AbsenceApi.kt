/*
 * Groups the calls that create, change, cancel and delete absences and apply entitlement
 * deductions, each taking a start-end period. Link-based calls take an employee URL or edit link,
 * and the rest take a user id string. Only postHolidayAbsence emits what the server created; the
 * other calls just complete or fail.
 */
package app.absence.request

import absence.dto.ReferenceDto
import app.pay.PayEntry
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Absence requests as the server takes them: each call sends one request for an employee, given by
 * user id or employee URL, and completes when the server has accepted it.
 */
interface AbsenceApi {

    /** Posts a holiday and emits the reference of the absence the server created. */
    fun postHolidayAbsence(
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): Single<ReferenceDto>

    /**
     * The duration is optional; AbsenceApiImpl sends it only with day periods.
     */
    fun requestAbsence(
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): Completable

    /** Sends the changed period to the saved absence behind its edit link. */
    fun updateAbsence(
        editUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): Completable

    /**
     * Overtime carries a PayEntry rather than a duration, and AbsenceApiImpl needs date-time
     * points for it.
     */
    fun requestOvertime(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        payEntry: PayEntry,
        note: String
    ): Completable

    /**
     * A duration is required here, unlike requestAbsence; AbsenceApiImpl always fails this call
     * with UnsupportedOperationException.
     */
    fun requestAbsenceWithDuration(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable

    /**
     * TOIL needs a non-null duration and, in AbsenceApiImpl, date-time points.
     */
    fun requestToil(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable

    /** A null duration leaves the holiday's deduction to the server. */
    fun requestHolidayAbsence(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): Completable

    /** A holiday booked against the given holiday cycle. */
    fun requestHolidayAbsence(
        holidayCycleId: String,
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        note: String
    ): Completable

    /** Sends the changed period to the employee's saved holiday. */
    fun updateHolidayAbsence(
        userId: String,
        absenceId: String,
        period: Pair<Absence.Point, Absence.Point>,
        note: String
    ): Completable

    /**
     * The duration is required; AbsenceApiImpl deducts it in the year the period ends.
     */
    fun requestPlannedAbsence(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable

    /** The third value of the period is the ongoing flag. */
    fun requestSickness(
        userId: String,
        period: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration,
        note: String
    ): Completable

    /**
     * Identifies the absence by user and absence id; AbsenceApiImpl deletes the holiday.
     */
    fun cancelAbsence(userId: String, absenceId: String): Completable

    /**
     * Takes the id alone; AbsenceApiImpl always answers with an error.
     */
    fun delete(absenceId: String): Completable

    /** Deducts the duration from the entitlement the absence is booked against. */
    fun applyDeduction(userId: String?, absenceId: String?, duration: Duration?): Completable

    /** Like applyDeduction, for the entitlement identified by amount (such as a period's year). */
    fun applyDeductionWithAmount(userId: String?, absenceId: String?, amount: Int, duration: Duration?): Completable
}
