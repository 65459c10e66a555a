/*
 * Builds a "shifts, people" summary from plural resources. Each form is picked by its own count,
 * so in English 1 and 3 give a singular shift phrase and a plural people phrase.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

class ShiftsAndPeopleTextCreator(
        private val shifts: Int,
        private val people: Int): TextCreator, Serializable {

    override fun create(context: Context): String {
        val shiftText = context.resources.getQuantityString(R.plurals.x_shifts, shifts, shifts)
        val peopleText = context.resources.getQuantityString(R.plurals.x_people, people, people)
        return "$shiftText, $peopleText"
    }
}
