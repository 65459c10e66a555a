/*
 * Turns HTML text into a Spanned for display.
 */
package formatting

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Renders the HTML markup the server sends in text blocks (paragraphs, bold, links) into styled
 * text for a TextView.
 */
object HtmlTextFormatter {
    /**
     * Legacy mode puts a blank line between block elements such as paragraphs.
     */
    fun format(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
