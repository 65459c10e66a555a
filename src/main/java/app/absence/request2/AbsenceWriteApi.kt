package app.absence.request2

import app.pay.PayEntry
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import java.time.LocalDate
import v8.a_2

/**
 * Writes go through AbsenceApi, AbsenceCreator or AttachmentUploader, and every call returns an
 * a_2.
 */
interface AbsenceWriteApi {

    fun requestOvertimeAbsence(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        payEntry: PayEntry,
        note: String
    ): a_2

    fun requestAbsenceDuration(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): a_2

    /**
     * The signature takes only HoursAndMinutes, so a duration in days cannot be passed here.
     */
    fun requestLatenessAt(
        userId: String,
        date: LocalDate,
        duration: Duration.HoursAndMinutes,
        note: String
    ): a_2

    fun cancelAbsence(
        userId: String,
        absenceId: String
    ): a_2

    fun delete(
        absenceId: String
    ): a_2

    /**
     * localUri may be null; in that case nothing is uploaded.
     */
    fun uploadDocument(
        localUri: String?,
        employeeUrl: String,
        it: MedicalDocument
    ): a_2

    fun requestToilAbsence(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): a_2

    fun requestHolidayAbsences(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        it: Pair<AbsenceDeduction, AbsenceDeduction?>,
        note: String
    ): a_2

    /**
     * The pair holds the upload URL and the documents to send there.
     */
    fun requestSicknessWithDocuments(
        userId: String,
        period: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration,
        documentsReference: Pair<String, List<MedicalDocument>>,
        note: String
    ): a_2

}
