/*
 * Thin adapter over the document repository in which each method forwards to one repository call.
 * getFileUrl passes the file's name and link to the download-path lookup.
 */
package renvenix

import features.renvenix.data.DocumentRepository
import features.renvenix.domain.File
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class FileRepositoryImpl @Inject constructor(private val api: DocumentRepository) : FileRepository {

    override fun fetchFile(name: String): Single<File> = api.getDocument(name)
    override fun fetchFileByLink(link: String): Single<File> = api.getDocumentFromUrl(link)
    override fun getFileUrl(file: File): Single<String> = api.downloadDocumentPath(file.name, file.link)
}
