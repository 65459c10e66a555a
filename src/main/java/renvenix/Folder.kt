/*
 * Folder tree node whose isEmpty is fixed at construction. Null and empty file or folder lists
 * count the same.
 */
package renvenix

import features.renvenix.domain.File

data class Folder(
    val name: String,
    val link: String,
    val files: List<File>?,
    val folders: List<Folder>?
) {
    val isEmpty: Boolean = files.isNullOrEmpty() && folders.isNullOrEmpty()
}
