/*
 * Binding adapter for the shiftStatus attribute that styles a TextView from a status object's
 * drawable, text and colour resources, or hides it when the status is null.
 */
package features.rotas.rotaplus

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import cyrevel.com.cyrevel.R

object ShiftStatusBindings {

    @BindingAdapter("shiftStatus")
    @JvmStatic
    fun bindShiftStatus(view: TextView, shiftStatus: ShiftStatusVmo?) {
        if (shiftStatus != null) {
            // When the status is null the background stays unchanged, while text, colour and
            // visibility are reset below.
            view.background = ContextCompat.getDrawable(view.context, shiftStatus.losengeBorderDrawable)
        }
        val resId = if (shiftStatus == null) R.string.empty_string else shiftStatus.text
        view.text = view.context.getString(resId)
        val color = if (shiftStatus == null) R.color.Black else shiftStatus.textColor
        view.setTextColor(ContextCompat.getColor(view.context, color))
        view.visibility = if (shiftStatus == null) View.GONE else View.VISIBLE
    }
}
