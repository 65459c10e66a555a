/*
 * Returns the text after the file name's last dot, or an empty string when there is none:
 * archive.tar.gz gives gz.
 */
package util.io

import java.io.File

open class FileExtension : FileBase() {
    companion object {
        @JvmStatic
        fun getExtension(file: File): String {
            return file.name.substringAfterLast('.', "")
        }
    }
}
