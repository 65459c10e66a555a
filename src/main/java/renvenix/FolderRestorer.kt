/*
 * Contract for restoring a folder by name, reporting only completion.
 */
package renvenix

import io.reactivex.rxjava3.core.Completable

interface FolderRestorer {
    fun restoreFolder(name: String): Completable
}
