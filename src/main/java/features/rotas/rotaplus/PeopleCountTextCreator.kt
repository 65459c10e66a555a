/*
 * Turns a head count into localized plural text, passing the count both to pick the plural form
 * and to format it.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import features.rotas.rotaplus.shareable.TextCreator

class PeopleCountTextCreator(private val count: Int) : TextCreator {
    override fun create(context: Context) =
        context.resources.getQuantityString(R.plurals.x_people, count, count)
}
