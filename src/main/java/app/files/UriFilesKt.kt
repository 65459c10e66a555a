/*
 * Copies the content behind an Android Uri into the app cache directory and returns the copy's
 * path, or null when the copy fails. getFilePath is the entry point. It calls copyToTempFile,
 * which takes the file extension from getExtension and streams the bytes with copyStream.
 */
package app.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
    val buffer = ByteArray(8 * 1024)
    while (true) {
        val len = inputStream.read(buffer)
        // read returns -1 at the end of the stream, which ends the loop.
        if (len <= 0) break
        outputStream.write(buffer, 0, len)
    }
}

private fun getExtension(context: Context, uri: Uri): String? {
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val mime = MimeTypeMap.getSingleton()
        // For content Uris the extension comes from the MIME type that the resolver reports; other
        // Uris use the extension of their path.
        mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        uri.path?.let {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString())
        }
    }
}

private fun copyToTempFile(context: Context, uri: Uri, preserveName: Boolean): File {
    val extension = getExtension(context, uri) ?: ""
    val datePart = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    // Without preserveName every copy gets the same name, so an earlier copy is overwritten; with
    // no extension the name ends in a dot.
    val filename = "temp_file_${if (preserveName) datePart else ""}.$extension"
    val file = File(context.cacheDir, filename)
    file.createNewFile()
    var ostream: FileOutputStream? = null
    var inputStream: InputStream? = null
    // Copy failures are printed, the partial file is deleted and the error is rethrown.
    try {
        ostream = FileOutputStream(file)
        inputStream = context.contentResolver.openInputStream(uri)
        // If the resolver returns no stream, nothing is copied and the empty file is returned.
        inputStream?.let { copyStream(it, ostream) }
        ostream.flush()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        file.delete()
        throw e
    } finally {
        inputStream?.close()
        ostream?.close()
    }
    return file
}

fun getFilePath(context: Context, uri: Uri, preserveName: Boolean): String? {
    return if (uri.path?.startsWith("file://") == true) {
        uri.path
    } else {
        try {
            copyToTempFile(context, uri, preserveName).path
        } catch (e: java.lang.Exception) {
            null
        }
    }
}
