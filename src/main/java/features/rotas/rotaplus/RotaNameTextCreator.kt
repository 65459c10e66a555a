/*
 * Builds a display label that joins the localized Rota string, a colon and the rota name, and is
 * Serializable.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

class RotaNameTextCreator(private val name: String, val show: Boolean): TextCreator, Serializable {
    override fun create(context: Context): String {
        return context.getString(R.string.Rota) + ": " + name
    }
}
