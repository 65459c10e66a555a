/*
 * Uploads a file from a local path through the medical document repository. Both methods wrap the
 * file as a request body typed by the path's MIME type and return the repository's Completable
 * unchanged.
 */
package app.remote

import app.util3.mimeType
import java.io.File
import java.time.LocalDate
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import sickness.document.MedicalDocumentRepository
import io.reactivex.rxjava3.core.Completable

class AttachmentUploaderImpl @Inject constructor(
    private val repository: MedicalDocumentRepository
) : AttachmentUploader {

    override fun uploadWithDates(
        path: String,
        documentId: String,
        startDate: LocalDate,
        endDate: LocalDate,
        description: String
    ): Completable {
        val mimeType = path.mimeType
        // If the MIME type cannot be parsed, toMediaTypeOrNull yields null and the body has no
        // content type. OkHttp reads the file only when the body is written, so a missing path
        // fails during the upload rather than here.
        val requestBody = File(path).asRequestBody(mimeType.toMediaTypeOrNull())
        return repository.uploadFitNote(requestBody, startDate, endDate, documentId, description)
    }

    override fun uploadSimple(path: String, documentId: String, description: String): Completable {
        val mimeType = path.mimeType
        val requestBody = File(path).asRequestBody(mimeType.toMediaTypeOrNull())
        return repository.uploadOther(requestBody, documentId, description)
    }
}
