package app.absence.request2

import app.pay.PayEntry
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import java.time.LocalDate
import v8.a_2

/**
 * Every request type takes the user id and employee URL alongside its own period and payload.
 */
interface AbsenceRequestApi {

    fun requestToil(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): a_2

    /**
     * The second deduction is optional; a null second entry means the holiday is charged against
     * one allowance only.
     */
    fun requestHolidayAbsence(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        deductions: Pair<AbsenceDeduction, AbsenceDeduction?>,
        note: String
    ): a_2

    fun requestOvertime(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        payEntry: PayEntry,
        note: String
    ): a_2


    fun requestAbsence(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        type: AbsenceType,
        note: String
    ): a_2


    /**
     * Lateness is tied to a single date rather than a period.
     */
    fun requestLateness(
        userId: String,
        employeeUrl: String,
        date: LocalDate,
        duration: Duration,
        note: String
    ): a_2

    /**
     * The third element of the period travels with the two points to the sickness creator
     * unchanged.
     */
    fun requestSicknessAbsence(
        userId: String,
        employeeUrl: String,
        period: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration,
        documents: List<MedicalDocument>,
        comment: String
    ): a_2

}
