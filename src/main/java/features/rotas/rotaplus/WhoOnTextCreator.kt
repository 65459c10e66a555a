/*
 * Builds a "who is/was on X" heading. It picks the past or present verb and, when the slot
 * includes the user, adds an "else" word. These fill three arguments: else (or an empty string),
 * the verb, then the resolved onWhat text.
 */
package features.rotas.rotaplus

import android.content.Context
import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R
import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable

class WhoOnTextCreator(
    private val inPast: Boolean,
    private val slotContainsSelf: Boolean,
    @StringRes private val onWhat: Int
) : TextCreator, Serializable {
    override fun create(context: Context): String {
        val whoOn = context.getString(if (inPast) R.string.was else R.string._is)
        // This local shadows the constructor's resource id with its resolved string. Both uses
        // below refer to this text.
        val onWhat = context.getString(onWhat)
        val maybeElse = if (slotContainsSelf) context.getString(R.string._else_) else ""
        return context.getString(R.string.Who_on_x, maybeElse, whoOn, onWhat)
    }
}
