/*
 * Implements the restore contract by forwarding the folder name to the document repository's
 * deleteFolder call.
 */
package renvenix

import features.renvenix.data.DocumentRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class FolderRestorerImpl @Inject constructor(private val api: DocumentRepository) : FolderRestorer {
    override fun restoreFolder(name: String): Completable = api.deleteFolder(name)
}
