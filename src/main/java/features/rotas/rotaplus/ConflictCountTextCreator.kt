/*
 * Builds the localized new-conflicts text, picking the plural form from the count.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

class ConflictCountTextCreator(private val count: Int) : TextCreator, Serializable {
    override fun create(context: Context): String {
        // Count both selects the plural form and fills the format argument.
        return context.resources.getQuantityString(R.plurals.new_conflicts, count, count)
    }
}
