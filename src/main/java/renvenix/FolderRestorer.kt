package renvenix

import v8.Completable

/**
 * Returns a Completable that finishes once the named folder is handled.
 */
interface FolderRestorer {
    fun restoreFolder(name: String): Completable
}
