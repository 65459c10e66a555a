/*
 * Renders a count through a given string resource, with the count as its one format argument.
 */
package features.rotas.rotaplus

import android.content.Context
import androidx.annotation.StringRes
import features.rotas.rotaplus.shareable.TextCreator

data class StatusCountTextCreator(@StringRes private val id: Int, private val count: Int) : TextCreator {

    override fun create(context: Context) = context.getString(id, count)
}
