/*
 * Contract for uploading a file for a numeric id, reporting only completion.
 */
package profile

import java.io.File
import io.reactivex.rxjava3.core.Completable

interface FileUploader {
    fun uploadFile(id: Int, file: File): Completable
}
