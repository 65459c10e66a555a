package app.util3

import android.net.Uri

/**
 * Parses this string as a [Uri].
 */
fun String.toUri(): Uri = Uri.parse(this)
