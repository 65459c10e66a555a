/*
 * Maps each shift response status to the border drawable, text colour and label used to show it.
 * Each status is a singleton object, and the class is Serializable so it can travel in a Bundle.
 */
package features.rotas.rotaplus

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R
import java.io.Serializable

sealed class ShiftStatusVmo(
    @DrawableRes val losengeBorderDrawable: Int,
    @ColorRes val textColor: Int,
    @StringRes val text: Int
) : Serializable {
    object Declined : ShiftStatusVmo(R.drawable.losenge_declined_red, R.color.negative_1, R.string.DECLINED)
    object Pending : ShiftStatusVmo(R.drawable.losenge_pending_blue, R.color.grey_text, R.string.PENDING)
    object Accepted : ShiftStatusVmo(R.drawable.losenge_accepted_green, R.color.positive_2, R.string.ACCEPTED)
}
