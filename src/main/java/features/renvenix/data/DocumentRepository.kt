/*
 * The document operations the rest of the feature relies on, including folder tree loading,
 * follow-up updates and downloads to a local path.
 */
package features.renvenix.data

import renvenix.Folder
import features.renvenix.domain.File
import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface DocumentRepository {

    fun getDocument(uuid: String): Single<File>

    fun getDocumentFromUrl(documentUrl: String): Single<File>

    fun deleteFile(fileUrl: String): Completable

    fun getFolder(folderUrl: String): Single<Folder>

    fun setFollowupDate(fileUrl: String, dueDate: LocalDate?): Completable

    fun deleteFolder(folderUrl: String): Completable

    /**
     * Emits the local path where the file body was saved.
     */
    fun downloadDocumentPath(fileName: String, documentUrl: String): Single<String>

}
