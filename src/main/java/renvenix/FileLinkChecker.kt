/*
 * Top-level check that returns true exactly when the file's deleteLink is set.
 */
package renvenix

import features.renvenix.domain.File

fun hasDownloadLink(file: File): Boolean = file.deleteLink != null
