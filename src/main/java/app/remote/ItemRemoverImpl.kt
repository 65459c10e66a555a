/*
 * Implements ItemRemover by returning, unchanged, the Completable that the medical document
 * repository's fetchDocument gives for that id.
 */
package app.remote

import javax.inject.Inject
import sickness.document.MedicalDocumentRepository
import io.reactivex.rxjava3.core.Completable

class ItemRemoverImpl @Inject constructor(
    private val repository: MedicalDocumentRepository
) : ItemRemover {

    override fun removeItem(id: String): Completable = repository.fetchDocument(id)
}
