/*
 * Contract that takes a name and an optional date and reports only completion.
 */
package renvenix

import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable

interface FilesByDateSource {
    fun getFilesForDate(name: String, date: LocalDate?): Completable
}
