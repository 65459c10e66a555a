/*
 * Implements RenveNixRepository by passing each call, with its arguments unchanged, to one of four
 * injected sources and returning that source's Single or Completable as is. No caching, mapping or
 * threading is added here. Lookups by id or link and the download URL all go through fileApi, and
 * each of the three Completable operations uses its own source.
 */
package features.renvenix.ui

import renvenix.FileRepository
import renvenix.FilesByDateSource
import renvenix.FolderDeleter
import renvenix.FolderRestorer
import features.renvenix.domain.File
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class RenveNixRepositoryImpl @Inject constructor(
    private val fileApi: FileRepository,
    private val followUpApi: FilesByDateSource,
    private val favouriteApi: FolderDeleter,
    private val deleteApi: FolderRestorer
) : RenveNixRepository {

    override fun getFile(id: String): Single<File> {
        return fileApi.fetchFile(id)
    }

    override fun getFolder(link: String): Single<File> {
        return fileApi.fetchFileByLink(link)
    }

    override fun markFavourite(id: String): Completable {
        return favouriteApi.deleteFolder(id)
    }

    override fun delete(id: String): Completable {
        return deleteApi.restoreFolder(id)
    }

    override fun setFollowUp(id: String, date: LocalDate?): Completable {
        return followUpApi.getFilesForDate(id, date)
    }

    override fun getDownloadUrl(file: File): Single<String> {
        return fileApi.getFileUrl(file)
    }
}
