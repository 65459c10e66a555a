/*
 * Declares uploads of a local file to a document, either with a start and end date or without
 * dates.
 */
package app.remote

import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable

interface AttachmentUploader {
    fun uploadWithDates(path: String, documentId: String, startDate: LocalDate, endDate: LocalDate, description: String): Completable
    fun uploadSimple(path: String, documentId: String, description: String): Completable
}
