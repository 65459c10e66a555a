/*
 * Derives a file's lowercase extension from its name and looks up its type name and icon resources
 * through FileType.
 */
package app.util3

import androidx.annotation.StringRes
import common.extensions.FileType
import features.renvenix.domain.File
import java.util.Locale

/**
 * Text after the last dot, e.g. "Notes.v2.PDF" gives "pdf"; a name without a dot gives null.
 */
val File.extension: String?
    get() = name.takeIf { name.contains('.') }?.split('.')?.last()?.lowercase(Locale.UK)

@StringRes
fun File.getFileTypeNameRes() = FileType.fromExtension(extension).uiName

@StringRes
fun File.getFileTypeIconRes() = FileType.fromExtension(extension).icon
