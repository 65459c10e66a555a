/*
 * Contract for loading one folder by name as a single result.
 */
package renvenix

import io.reactivex.rxjava3.core.Single

interface FolderRepository {
    fun fetchFolder(name: String): Single<Folder>
}
