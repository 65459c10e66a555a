/*
 * Forwards medical document calls to the Retrofit service and builds the multipart file part for
 * uploads. The two upload methods differ only in the isFitNote flag and in whether dates are sent.
 */
package sickness.document

import java.time.LocalDate
import javax.inject.Inject
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Completable

class MedicalDocumentRepositoryImpl @Inject constructor(
    private val medicalDocumentService: MedicalDocumentService,
) : MedicalDocumentRepository {

    override fun fetchDocument(url: String): Completable {
        return medicalDocumentService.fetchDocument(url)
    }

    override fun uploadFitNote(
        fileBody: RequestBody,
        startDate: LocalDate,
        endDate: LocalDate,
        fileName: String,
        url: String,
    ): Completable {
        // The part name carries the file name into the multipart header
        val parts = mapOf("file\"; filename=\"$fileName" to fileBody)
        // fileName goes out twice: inside the file part's header and again as its own filename
        // part.
        return medicalDocumentService.uploadFile(
            parts = parts,
            fileName = fileName,
            isFitNote = true,
            startDate = startDate,
            endDate = endDate,
            url = url,
        )
    }

    override fun uploadOther(
        fileBody: RequestBody,
        fileName: String,
        url: String,
    ): Completable {
        // The map key closes the part name's quote and appends a filename attribute. For fileName
        // report.pdf the header reads name="file"; filename="report.pdf".
        val parts = mapOf("file\"; filename=\"$fileName" to fileBody)
        // Dates are omitted, so the service's null defaults apply and Retrofit leaves those parts
        // out.
        return medicalDocumentService.uploadFile(
            parts = parts,
            fileName = fileName,
            isFitNote = false,
            url = url,
        )
    }

    /**
     * The URL is used as given, with no base path joined.
     */
    override fun delete(url: String): Completable {
        return medicalDocumentService.delete(url)
    }
}
