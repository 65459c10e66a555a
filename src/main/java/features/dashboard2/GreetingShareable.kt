/*
 * Shares a greeting built from the given name: name X gives "Hi, X".
 */
package features.dashboard2

import android.content.Context
import features.rotas.rotaplus.shareable.TextCreator

class GreetingShareable(private val name: String) : TextCreator {
    override fun create(context: Context) = "Hi, $name"
}
