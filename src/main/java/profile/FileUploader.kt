package profile

import java.io.File
import v8.Completable

/**
 * Uploads a file for the person with the given id.
 */
interface FileUploader {
    fun uploadFile(id: Int, file: File): Completable
}
