/*
 * Forwards the name and the possibly null date to the document repository's setFollowupDate and
 * returns its Completable.
 */
package renvenix

import features.renvenix.data.DocumentRepository
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class FilesByDateSourceImpl @Inject constructor(private val api: DocumentRepository) : FilesByDateSource {
    override fun getFilesForDate(name: String, date: LocalDate?): Completable = api.setFollowupDate(name, date)
}
