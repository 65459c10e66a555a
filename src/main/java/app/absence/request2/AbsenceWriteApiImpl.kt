/*
 * Implements AbsenceWriteApi mostly by forwarding to AbsenceApi, with lateness sent to
 * AbsenceCreator and files sent to AttachmentUploader. Holiday and sickness requests are composed
 * with andThen: the main request must complete before the deduction or upload Completables are
 * subscribed, so an error there skips them. The deductions or uploads then run together through
 * merge, and any one failure fails the whole result. uploadDocument names each file from the
 * current time and an extension derived from the MIME type.
 */
package app.absence.request2

import android.webkit.MimeTypeMap
import androidx.compose.runtime.internal.StabilityInferred
import app.absence.lateness.AbsenceCreator
import app.absence.request.AbsenceApi
import app.pay.PayEntry
import app.remote.AttachmentUploader
import app.util3.LocalDateTimeFormats.formatDateTimeTitle
import app.util3.getMimeType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

@StabilityInferred(parameters = 0)
class AbsenceWriteApiImpl @Inject constructor(
    private val absenceApi: AbsenceApi,
    private val latenessApi: AbsenceCreator,
    private val documentUploader: AttachmentUploader,
) : AbsenceWriteApi {

    override fun requestOvertimeAbsence(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        payEntry: PayEntry,
        note: String
    ): Completable {
        return absenceApi.requestOvertime(userId, period, payEntry, note)
    }

    override fun requestAbsenceDuration(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable {
        return absenceApi.requestAbsenceWithDuration(userId, period, duration, note)
    }

    override fun requestLatenessAt(
        userId: String,
        date: LocalDate,
        duration: Duration.HoursAndMinutes,
        note: String
    ): Completable {
        return latenessApi.create(userId, date, duration, note)
    }

    override fun cancelAbsence(
        userId: String,
        absenceId: String,
    ): Completable {
        return absenceApi.cancelAbsence(userId, absenceId)
    }

    override fun delete(
        absenceId: String,
    ): Completable {
        return absenceApi.delete(absenceId)
    }

    override fun uploadDocument(
        localUri: String?,
        employeeUrl: String,
        it: MedicalDocument
    ): Completable {
        // A null localUri uploads nothing and completes at once.
        return localUri?.let { uri ->
            val mimeType = getMimeType(uri)
            // A MIME type with no mapped extension does not stop the upload; the extension part is
            // simply left blank.
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType)?:""
            // The name comes from the local clock when uploadDocument is called, not when the
            // upload is subscribed.
            val now = LocalDateTime.now()
            val timeStamp = now.formatDateTimeTitle()
            val fileName = "$timeStamp"+"."+extension

            // The when is used as an expression, so it must cover every MedicalDocument case. A
            // fit note also sends its start and end to the uploader.
            when (it) {
                is MedicalDocument.Other -> {
                    documentUploader.uploadSimple(uri, fileName, employeeUrl)
                }
                is MedicalDocument.FitNote -> {
                    documentUploader.uploadWithDates(
                        uri,
                        fileName,
                        it.start,
                        it.end,
                        employeeUrl
                    )
                }
            }
        } ?: Completable.complete()
    }

    override fun requestToilAbsence(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable {
        return absenceApi.requestToil(userId, period, duration, note)
    }

    override fun requestHolidayAbsences(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        it: Pair<AbsenceDeduction, AbsenceDeduction?>?,
        note: String
    ): Completable {
        // A null pair yields an already-complete Completable, so only the holiday request is sent.
        val upload = it?.let {
            buildHolidayRequest(it)
        } ?: Completable.complete()

        // The holiday request goes out with null as the third argument, and deductions start only
        // after it completes.
        return absenceApi.requestHolidayAbsence(
            userId, period, null, note
        ).andThen(upload)
    }

    override fun requestSicknessWithDocuments(
        userId: String,
        period: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration,
        documentsReference: Pair<String, List<MedicalDocument>>,
        note: String
    ): Completable {
        // Each document is uploaded to the URL from documentsReference, and the uploads are
        // combined with Completable.w.
        val uploads = documentsReference?.let { (url, list) ->
            val requests = list.map {
                uploadDocument(it.localUri, url, it)
            }
            // Completable.merge runs all uploads together and completes at once for an empty list.
            // The first failed upload fails the result.
            Completable.merge(requests)
        } ?: Completable.complete()

        // Uploads are subscribed only after the sickness request completes.
        return absenceApi.requestSickness(
            userId, period, duration, note
        ).andThen(uploads)
    }

    // The second deduction is only sent when it does not cover a whole day
    fun buildHolidayRequest(pair: Pair<AbsenceDeduction, AbsenceDeduction?>): Completable {
        // The first deduction's subtype decides the branch. A second deduction of another subtype
        // is dropped and replaced by Completable.complete().
        return when (pair.first) {
            is AbsenceDeduction.HolidayDeduction -> {
                // A holiday deduction is applied using the user id, absence id and duration, with
                // no amount.
                val first = (pair.first as AbsenceDeduction.HolidayDeduction)
                val firstAbsence = absenceApi.applyDeduction(first.userId, first.absenceId, first.duration)
                val secondAbsence = (pair.second as? AbsenceDeduction.HolidayDeduction)
                    ?.takeIf { !it.isWholeDay }
                    ?.let {
                        absenceApi.applyDeduction(it.userId, it.absenceId, it.duration)
                    } ?: Completable.complete()

                // mergeArray runs both deductions together. For example, a whole-day second
                // deduction becomes Completable.complete(), so only one applyDeduction call is
                // made.
                Completable.mergeArray(firstAbsence, secondAbsence)
            }
            is AbsenceDeduction.PlannedDeduction -> {
                val first = (pair.first as AbsenceDeduction.PlannedDeduction)
                // A planned deduction passes its own amount together with the duration.
                val firstAbsence = absenceApi.applyDeductionWithAmount(
                    first.userId,
                    first.absenceId,
                    first.amount,
                    first.duration
                )
                val secondAbsence = (pair.second as? AbsenceDeduction.PlannedDeduction)
                    ?.takeIf { !it.isWholeDay }
                    ?.let {
                        absenceApi.applyDeductionWithAmount(
                            it.userId,
                            it.absenceId,
                            it.amount,
                            it.duration
                        )
                    } ?: Completable.complete()

                Completable.mergeArray(firstAbsence, secondAbsence)
            }
            is AbsenceDeduction.PeriodDeduction -> {
                val first = (pair.first as AbsenceDeduction.PeriodDeduction)
                // A period deduction passes the year of its end date as the amount, or 0 when
                // there is no end date.
                val firstAbsence = absenceApi.applyDeductionWithAmount(
                    first.userId,
                    first.absenceId,
                    first.period.endDate?.year ?: 0,
                    first.duration
                )
                // For example, two period deductions, with the second not a whole day, make two
                // calls, each with its own end year.
                val secondAbsence = (pair.second as? AbsenceDeduction.PeriodDeduction)
                    ?.takeIf { !it.isWholeDay }
                    ?.let {
                        absenceApi.applyDeductionWithAmount(
                            it.userId,
                            it.absenceId,
                            it.period.endDate?.year ?: 0,
                            it.duration
                        )
                    } ?: Completable.complete()

                Completable.mergeArray(firstAbsence, secondAbsence)
            }
        }
    }

}
