/*
 * TextCreator that resolves a string resource id against the Context it is given.
 */
package features.rotas.rotaplus.shareable

import android.content.Context
import androidx.annotation.StringRes

data class StringResTextCreator(@StringRes val id: Int) : TextCreator {
    override fun create(context: Context) = context.getString(id)
}
