/*
 * A switch preference that binds a custom R.id.toggle view and hides its whole row when the
 * preference is invisible.
 */
package features.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import cyrevel.com.cyrevel.R

class BrightSwitchPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.switchPreferenceCompatStyle,
        defStyleRes: Int = 0
) : SwitchPreferenceCompat(context, attrs, defStyleAttr, defStyleRes) {
    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        super.onBindViewHolder(holder)

        // Uses GONE rather than INVISIBLE, so a hidden row takes no space in the list.
        holder?.itemView?.visibility = if (isVisible) {View.VISIBLE} else {View.GONE}

        // Keeps the custom toggle in sync with the preference state
        if(isEnabled) {
            (holder?.findViewById(R.id.toggle) as? SwitchCompat)?.apply {
                isChecked = this@BrightSwitchPreference.isChecked
                // The toggle only mirrors isChecked and takes no touches itself. While the
                // preference is disabled, the toggle is not updated at all.
                isClickable = false
            }
        }
    }
}
