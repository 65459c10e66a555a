/*
 * Copies an input stream into a file inside a chosen directory, with the work deferred until the
 * Single is subscribed.
 */
package features.renvenix.data

import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.InputStream

/**
 * Writes a downloaded stream into a directory under the given file name.
 */
object FileSaver {

    /**
     * Replaces any file of the same name; the stream is closed once copied. Emits the saved file.
     */
    fun saveToDirectory(input: InputStream, fileName: String, directory: File): Single<File> =
        Single.fromCallable {
            // Only the last path segment of fileName is kept, so "docs/pay.pdf" is written as
            // pay.pdf directly inside directory.
            val target = File(directory, File(fileName).name)
            input.use { source ->
                target.outputStream().use { sink -> source.copyTo(sink) }
            }
            target
        }
}
