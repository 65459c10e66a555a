package app.util3

import android.net.Uri
import android.webkit.MimeTypeMap
import java.time.LocalDate
import java.util.Locale
import kotlin.text.startsWith

val String.uri: Uri
    get() = Uri.parse(this)

fun String.ifNotEmpty(body: (String) -> Unit) = if (isNotEmpty()) body(this) else Unit

fun String.isNilUuid() = this == "00000000-0000-0000-0000-000000000000"

/**
 * Append a GET query param to a URL. Doesn't currently take into account URL fragment.
 */
fun String.appendQueryParam(name: String, value: String): String {
    // Any "?" in the string means query params exist; name and value are not encoded.
    val hasParams = contains("?")
    val joiner = if (hasParams) "&" else "?"
    return "$this$joiner$name=$value"
}

fun String.orIfEmpty(value: String) = if (isEmpty()) value else this

val String.mimeType: String
    get() = MimeTypeMap.getFileExtensionFromUrl(this)?.let {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
    }.orEmpty()

/**
 * A null string counts as containing s, so the result is false.
 */
infix fun String?.doesNotContain(s: String) = !(this?.contains(s) ?: true)

fun String?.startsWith(prefix: String, ignoreCase: Boolean): Boolean =
    this?.startsWith(prefix, ignoreCase) ?: false

fun String.parseDate(): LocalDate = when {
    // Keeps only the date part of a date-time string, e.g. "2021-03-04T10:00" gives 2021-03-04.
    contains("T") -> LocalDate.parse(this.split("T").first())
    else -> LocalDate.parse(this)
}

fun String.toSnakeCase() = lowercase(Locale.UK).replace(" ", "_")

/**
 * The MIME type for a file path or URI, judged by its extension; empty when unknown.
 */
@JvmName("getMimeTypeFun")
fun getMimeType(path: String): String = path.mimeType
