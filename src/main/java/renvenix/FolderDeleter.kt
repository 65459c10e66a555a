package renvenix

import v8.Completable

/**
 * Returns a Completable that finishes once the named item is handled.
 */
interface FolderDeleter {
    fun deleteFolder(name: String): Completable
}
