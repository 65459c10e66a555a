/*
 * Creates a sickness absence remotely, then uploads its documents against the absence id that
 * comes back. The absence update runs first, and its emitted id feeds flatMapCompletable, which
 * merges one upload per document so they run concurrently; the result completes once every upload
 * completes and fails on the first error. Each upload gets a generated file name and goes to a
 * dated or plain upload depending on the document variant.
 */
package features.absence.sickness.domain

import android.webkit.MimeTypeMap
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import app.absence.data.AbsenceRemoteSource
import app.remote.AttachmentUploader
import app.util3.LocalDateTimeFormats
import app.util3.mimeType
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDateTime
import javax.inject.Inject
import app.util3.LocalDateTimeFormats.formatDateTimeTitle

class SicknessDocumentCreatorImpl @Inject constructor(
    private val absenceApi: AbsenceRemoteSource,
    private val documentUploadRepository: AttachmentUploader,
): SicknessDocumentCreator {

    override fun createAbsenceWithDocuments(
        personGuid: String,
        period: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration?,
        documents: List<MedicalDocument>,
        comment: String,
    ): Completable =
        absenceApi.updateAbsence(personGuid, period, duration, comment)
            .flatMapCompletable { absenceId ->
                uploadDocuments(documents, absenceId)
            }

    // Uploads all documents of the absence in parallel.
    private fun uploadDocuments(
        documents: List<MedicalDocument>,
        absenceId: String
    ): Completable =
        Completable.merge(documents.map {
            // A document without a local URI is passed on as an empty string.
            uploadDocument(it.localUri.orEmpty(), absenceId, it)
        })


    fun uploadDocument(
        documentUri: String,
        absenceId: String,
        file: MedicalDocument
    ): Completable {
        val time = LocalDateTime.now()
        val mimeType = documentUri.mimeType
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType).orEmpty()
        val timeStamp: String = time.formatDateTimeTitle()
        // The name is the current time formatted as a title plus the extension for the URI's MIME
        // type, so a type with no known extension leaves only a trailing dot.
        val outputFileName = "$timeStamp.$extension"

        return when (file) {
            is MedicalDocument.FitNote ->
                documentUploadRepository
                    .uploadWithDates(
                        documentUri, outputFileName, file.start, file.end, absenceId
                    )
            is MedicalDocument.Other ->
                documentUploadRepository
                    .uploadSimple(documentUri, outputFileName, absenceId)
        }
    }
}
