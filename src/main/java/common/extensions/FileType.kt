/*
 * Classifies files by extension into kinds that each carry a string resource for a display name
 * and one for a font icon. fromExtension matches the listed lowercase extensions exactly, without
 * a leading dot, so "PDF", ".pdf" or null all give UNKNOWN.
 */
package common.extensions

import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R

enum class FileType(@StringRes val uiName: Int, @StringRes val icon: Int) {
    UNKNOWN(R.string.file_type_text, R.string.fonticon_note),
    TEXT(R.string.file_type_text, R.string.fonticon_file_text),
    IMAGE(R.string.file_type_image, R.string.fonticon_gallery),
    WORD(R.string.file_type_word, R.string.fonticon_file_document),
    NUMBERS(R.string.file_type_numbers, R.string.fonticon_file_spreadsheet),
    PAGES(R.string.file_type_pages, R.string.fonticon_file_text),
    KEYNOTE(R.string.file_type_keynote, R.string.fonticon_file_presentation),
    PDF(R.string.file_type_pdf, R.string.fonticon_file_pdf),
    POWERPOINT(R.string.file_type_power_point, R.string.fonticon_file_presentation),
    EXCEL(R.string.file_type_excel, R.string.fonticon_file_spreadsheet),
    /**
     * DOCUMENT shares UNKNOWN's name and icon resources, and no extension maps to it in
     * fromExtension.
     */
    DOCUMENT(R.string.file_type_text, R.string.fonticon_note);

    companion object {
        fun fromExtension(extension: String?): FileType {
            return when (extension) {
                "txt" -> TEXT
                "png", "jpg", "jpeg", "bmp", "ttf" -> IMAGE
                "doc", "docx" -> WORD
                "numbers" -> NUMBERS
                "pages" -> PAGES
                "key" -> KEYNOTE
                "pdf" -> PDF
                "ppt", "pptx" -> POWERPOINT
                "xlsx", "xls", "csv" -> EXCEL
                else -> UNKNOWN
            }
        }
    }
}
