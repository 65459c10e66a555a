/*
 * Joins each conflict's localized label into one string, with a blank line between labels; an
 * empty list gives an empty string.
 */
package features.rotas.rotaplus

import android.content.Context
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

class RotaConflictListTextCreator(private val conflicts: List<ShiftConflictBase>) :
    TextCreator,
    Serializable {
    override fun create(context: Context): String =
        conflicts.joinToString("\n\n") { conflict -> conflict.getLabel(context) }
}
