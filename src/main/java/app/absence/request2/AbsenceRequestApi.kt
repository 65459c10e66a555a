/*
 * Declares the request operations for each kind of absence: time off in lieu, holiday, overtime,
 * generic absence, lateness and sickness. Each takes a user id and an employee URL and returns a
 * Completable that signals when the request finishes. Periods are pairs of Absence.Point, except
 * sickness, which adds a Boolean as a third element.
 */
package app.absence.request2

import app.pay.PayEntry
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable

interface AbsenceRequestApi {

    fun requestToil(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): Completable

    /**
     * deductions may be null, and when present its second element is optional, so zero, one or two
     * deductions go with the holiday.
     */
    fun requestHolidayAbsence(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        deductions: Pair<AbsenceDeduction, AbsenceDeduction?>?,
        note: String
    ): Completable

    fun requestOvertime(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        payEntry: PayEntry?,
        note: String
    ): Completable


    fun requestAbsence(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        type: AbsenceType,
        note: String
    ): Completable


    /**
     * Lateness takes a single date, not a period, and its duration is required.
     */
    fun requestLateness(
        userId: String,
        employeeUrl: String,
        date: LocalDate,
        duration: Duration,
        note: String
    ): Completable

    /**
     * The detail text is called comment here, while the other operations call it note.
     */
    fun requestSicknessAbsence(
        userId: String,
        employeeUrl: String,
        period: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration?,
        documents: List<MedicalDocument>,
        comment: String
    ): Completable

}
