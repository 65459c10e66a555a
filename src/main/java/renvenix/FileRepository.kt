/*
 * Contract for fetching files by name or by link, and for resolving a file's download URL.
 */
package renvenix

import features.renvenix.domain.File
import io.reactivex.rxjava3.core.Single

interface FileRepository {
    fun fetchFile(name: String): Single<File>
    fun fetchFileByLink(link: String): Single<File>
    fun getFileUrl(file: File): Single<String>
}
