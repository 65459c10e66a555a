/*
 * Uploads a file as an employee's profile image. The file is wrapped in a one-entry okhttp body
 * map whose key carries the file name. Its media type comes from the path. If that type cannot be
 * parsed, the body has no content type.
 */
package profile

import app.profile.ProfileApi2
import app.util3.mimeType
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.rxjava3.core.Completable

class FileUploaderImpl @Inject constructor(private val api: ProfileApi2) : FileUploader {

    // The part name carries the file name for the multipart upload
    private fun buildFilePart(file: File) = mapOf(
        "file\"; filename=\"${file.name}" to
            file.asRequestBody(file.path.mimeType.toMediaTypeOrNull())
    )

    override fun uploadFile(id: Int, file: File): Completable = api.uploadProfileImage(
        empId = id,
        imageBody = buildFilePart(file)
    )
}
