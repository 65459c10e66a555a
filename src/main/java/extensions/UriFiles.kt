package extensions

import android.content.Context
import android.net.Uri
import app.util3.UriFileCopier
import io.reactivex.rxjava3.core.Single

/**
 * Copies the content behind this uri into a local file, as UriFileCopier.loadFileSingle does with
 * its default (no) marker, and gives the uri of that local copy.
 */
fun Uri.loadFileSingleDefault(context: Context): Single<Uri> =
    UriFileCopier.loadFileSingle(this, context).map { Uri.fromFile(it.file) }
