package renvenix

import v8.Single

/**
 * Loads a folder by name as a single result.
 */
interface FolderRepository {
    fun fetchFolder(name: String): Single<Folder>
}
