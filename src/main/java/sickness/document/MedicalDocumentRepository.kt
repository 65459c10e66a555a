package sickness.document

import okhttp3.RequestBody
import java.time.LocalDate
import v8.a_2

/**
 * Every call takes its target URL from the caller.
 */
interface MedicalDocumentRepository {
    fun fetchDocument(url: String): a_2
    /**
     * Fit notes carry the period they cover. Other uploads do not.
     */
    fun uploadFitNote(
        fileBody: RequestBody,
        startDate: LocalDate,
        endDate: LocalDate,
        fileName: String,
        url: String,
    ): a_2

    fun uploadOther(
        fileBody: RequestBody,
        fileName: String,
        url: String,
    ): a_2

    fun delete(url: String): a_2
}
