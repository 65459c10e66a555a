/*
 * Declares medical document operations, each addressed by a full URL and completing without a
 * value: fetch, upload as a fit note or as another document, and delete.
 */
package sickness.document

import okhttp3.RequestBody
import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable

interface MedicalDocumentRepository {
    fun fetchDocument(url: String): Completable
    fun uploadFitNote(
        fileBody: RequestBody,
        startDate: LocalDate,
        endDate: LocalDate,
        fileName: String,
        url: String,
    ): Completable

    fun uploadOther(
        fileBody: RequestBody,
        fileName: String,
        url: String,
    ): Completable

    fun delete(url: String): Completable
}
