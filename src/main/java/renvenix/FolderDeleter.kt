/*
 * Contract for deleting a folder by name, reporting only completion.
 */
package renvenix

import io.reactivex.rxjava3.core.Completable

interface FolderDeleter {
    fun deleteFolder(name: String): Completable
}
