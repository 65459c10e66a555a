/*
 * Copies the content behind a Uri into a temp file in the app cache and returns it as a LocalFile,
 * with an extension and MIME type derived from each other. loadFileSingle wraps copyUriToFile in
 * an RxJava Single.
 */
package app.util3

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream

object UriFileCopier {
    @JvmStatic
    fun loadFileSingle(
        uri: Uri,
        context: Context,
        marker: StabilityMarker? = null
    ): Single<LocalFile> {
        val resolver = context.contentResolver
        // fromCallable defers the copy until subscription and runs it on the subscribing thread,
        // and any thrown exception becomes an error signal.
        return Single.fromCallable { copyUriToFile(uri, resolver, context, marker) }
    }

    @JvmStatic
    fun copyUriToFile(
        uri: Uri,
        resolver: ContentResolver,
        context: Context,
        marker: StabilityMarker?
    ): LocalFile {
        val extension: String
        val type: String

        // For content URIs the resolver supplies the MIME type and the extension is derived from
        // it. For other URIs the text after the last dot in the path is the extension, so
        // "/x/photo.png" gives "png".
        if (uri.scheme == "content") {
            type = resolver.getType(uri) ?: throw IllegalStateException("Could not get type for uri $uri")
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                ?: throw IllegalStateException("Could not determine extension for file type with mime type of $type")
        } else {
            extension = uri.path?.split(".")?.last() ?: throw IllegalStateException("Could not get type for uri $uri")
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                ?: throw IllegalStateException("Could not determine mime type for extension $extension")
        }

        val tempFile: File = File.createTempFile("temp", ".$extension", context.cacheDir)
        // If openInputStream returns null, the temp file stays empty.
        resolver.openInputStream(uri)?.use { input ->
            tempFile.outputStream().use { output -> input.copyTo(output) }
        }

        var compressedFile: File? = null

        // A PNG larger than 1,000,000 bytes is re-encoded as a JPEG at quality 80 in a second
        // cache file. The extension and type passed on are still those of the source.
        if (extension == "png" && tempFile.length() > 1000000) {
            compressedFile = File.createTempFile("compressed", ".jpg", context.cacheDir)
            FileOutputStream(compressedFile).use { out ->
                BitmapFactory.decodeFile(tempFile.path).compress(Bitmap.CompressFormat.JPEG, 80, out)
            }
        }

        return LocalFile(compressedFile ?: tempFile, extension, type, marker)
    }
}
