/*
 * Declares a reactive contract keyed by file id or link, where lookups and the download URL arrive
 * as Single and the id-based changes return Completable.
 */
package features.renvenix.ui

import features.renvenix.domain.File
import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RenveNixRepository {
    fun getFile(id: String): Single<File>
    fun getFolder(link: String): Single<File>
    fun markFavourite(id: String): Completable
    fun delete(id: String): Completable
    fun setFollowUp(id: String, date: LocalDate?): Completable
    fun getDownloadUrl(file: File): Single<String>
}
