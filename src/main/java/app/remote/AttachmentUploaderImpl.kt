package app.remote

import app.util3.getMimeType
import java.io.File
import java.time.LocalDate
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import sickness.document.MedicalDocumentRepository
import io.reactivex.rxjava3.core.Completable

class AttachmentUploaderImpl @Inject constructor(
    private val repository: MedicalDocumentRepository
) : AttachmentUploader {

    /**
     * Wraps the file at path as a request body typed by its detected mime type, then sends it with
     * the date range and description.
     */
    override fun uploadWithDates(
        path: String,
        documentId: String,
        startDate: LocalDate,
        endDate: LocalDate,
        description: String
    ): Completable {
        val mimeType = getMimeType(path)
        // The file is not read here; a missing path surfaces only when the body is written during
        // upload.
        val requestBody = RequestBody.a.a(File(path), MediaType.f.b(mimeType))
        return repository.uploadFitNote(requestBody, startDate, endDate, documentId, description)
    }

    /**
     * Same body construction as the dated upload, but sent without a date range.
     */
    override fun uploadSimple(path: String, documentId: String, description: String): Completable {
        val mimeType = getMimeType(path)
        val requestBody = RequestBody.a.a(File(path), MediaType.f.b(mimeType))
        return repository.uploadOther(requestBody, documentId, description)
    }
}
