/*
 * Produces display text from a literal string, or from the string resource when the literal is
 * null.
 */
package features.profile.ui

import android.content.Context
import androidx.annotation.StringRes
import features.rotas.rotaplus.shareable.TextCreator

class TextOrResource(
    private val text: String?,
    @StringRes private val textResId: Int,
) : TextCreator {
    override fun create(context: Context): String = text ?: context.getString(textResId)
}
