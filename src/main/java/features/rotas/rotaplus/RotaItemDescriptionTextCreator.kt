/*
 * Builds a comma-separated rota description from pluralised day and people counts. When the
 * in-progress flag is set, the in-progress string is added as a third part.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

class RotaItemDescriptionTextCreator(
    private val durationDays: Int,
    private val numberPeople: Int,
    private val inProgress: Boolean,
) : TextCreator, Serializable {

    override fun create(context: Context): String {
        // Each count is passed twice: once to choose the plural form and once as the format
        // argument.
        val days = context.resources.getQuantityString(R.plurals.x_days, durationDays, durationDays)
        val people = context.resources.getQuantityString(R.plurals.x_people, numberPeople, numberPeople)
        return if (inProgress)
            "$days, $people, ${context.getString(R.string.in_progress)}"
        else
            "$days, $people"
    }
}
