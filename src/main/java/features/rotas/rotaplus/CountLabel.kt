/*
 * Formats a count into a string resource, and renders the text only when a Context is given.
 */
package features.rotas.rotaplus

import android.content.Context
import androidx.annotation.StringRes
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

/**
 * Chip title made of a format string resource and the count it shows, e.g. "Pending (3)".
 */
data class CountLabel(@StringRes val format: Int, val count: Int) : TextCreator, Serializable {
    /**
     * The resource needs one placeholder that takes an integer.
     */
    override fun create(context: Context): String = context.getString(format, count)
}
