/*
 * Implements ItemDeleter by returning the medical document repository's delete Completable for the
 * same id directly.
 */
package app.remote

import javax.inject.Inject
import sickness.document.MedicalDocumentRepository
import io.reactivex.rxjava3.core.Completable

class ItemDeleterImpl @Inject constructor(
    private val repository: MedicalDocumentRepository
) : ItemDeleter {

    override fun deleteItem(id: String): Completable = repository.delete(id)
}
