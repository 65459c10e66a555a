/*
 * Loads a folder by forwarding its name to the document repository's getFolder, with no caching or
 * mapping.
 */
package renvenix

import features.renvenix.data.DocumentRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class FolderRepositoryImpl @Inject constructor(private val api: DocumentRepository) : FolderRepository {
    override fun fetchFolder(name: String): Single<Folder> = api.getFolder(name)
}
