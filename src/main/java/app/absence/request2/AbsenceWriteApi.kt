/*
 * Declares the write operations for absences, keyed by user id instead of employee URL: overtime,
 * absence by duration, lateness, time off in lieu, holiday with deductions, and sickness with
 * documents. It also covers cancel, delete and a single document upload. Lateness requires
 * Duration.HoursAndMinutes in its signature, so the check is made at compile time rather than at
 * run time.
 */
package app.absence.request2

import app.pay.PayEntry
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable

/**
 * Writes go through AbsenceApi, AbsenceCreator or AttachmentUploader, and every call returns an
 * Completable.
 */
interface AbsenceWriteApi {

    fun requestOvertimeAbsence(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        payEntry: PayEntry,
        note: String
    ): Completable

    fun requestAbsenceDuration(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable

    fun requestLatenessAt(
        userId: String,
        date: LocalDate,
        duration: Duration.HoursAndMinutes,
        note: String
    ): Completable

    /**
     * Cancelling needs both the user id and the absence id, while delete takes only the absence
     * id.
     */
    fun cancelAbsence(
        userId: String,
        absenceId: String
    ): Completable

    fun delete(
        absenceId: String
    ): Completable

    /**
     * localUri is nullable, and it names the local file behind the given document.
     */
    fun uploadDocument(
        localUri: String?,
        employeeUrl: String,
        it: MedicalDocument
    ): Completable

    fun requestToilAbsence(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable

    /**
     * The deduction pair is nullable, and its second element is optional.
     */
    fun requestHolidayAbsences(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        it: Pair<AbsenceDeduction, AbsenceDeduction?>?,
        note: String
    ): Completable

    /**
     * documentsReference holds the upload URL first and the documents to upload second.
     */
    fun requestSicknessWithDocuments(
        userId: String,
        period: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration,
        documentsReference: Pair<String, List<MedicalDocument>>,
        note: String
    ): Completable

}
