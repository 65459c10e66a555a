/*
 * Implements folder deletion by forwarding the name to the document repository's deleteFile call.
 */
package renvenix

import features.renvenix.data.DocumentRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class FolderDeleterImpl @Inject constructor(private val api: DocumentRepository) : FolderDeleter {
    override fun deleteFolder(name: String): Completable = api.deleteFile(name)
}
