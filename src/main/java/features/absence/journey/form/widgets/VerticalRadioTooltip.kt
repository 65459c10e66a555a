/*
 * Shows a popup anchored under a view, listing values as a vertical group of radio buttons;
 * checking a different button reports its value through onItemSelected and closes the popup.
 * show() must be called to display it after construction.
 */
package features.absence.journey.form.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import cyrevel.com.cyrevel.R

@SuppressLint("InflateParams")
class VerticalRadioTooltip<T>(
        context: Context,
        private val anchorView: View,
        private val gravity: Int,
        private val items: List<Triple<T, String, Boolean>>,
        val onItemSelected: (T) -> Unit
) : PopupWindow(context, null, R.style.tooltip_popup_window) {

    init {
        val inflater = LayoutInflater.from(context)
        val customView = inflater.inflate(R.layout.tooltip_vertical_radiogroup, null)
        contentView = customView

        val radioGroup: RadioGroup = contentView.findViewById(R.id.radioGroup)

        // Each item is (value, label, initially checked); the value rides in the button's tag so
        // the listener can hand it back without an index lookup.
        items.forEach {
            val radioButton = inflater.inflate(R.layout.view_tooltip_vertical_radiobutton, null) as RadioButton
            radioButton.tag = it.first
            radioButton.text = it.second
            radioButton.isChecked = it.third
            radioGroup.addView(radioButton)
        }

        // Attached only after the buttons are added, so the initial checked state never fires the
        // callback; tapping the already-checked button changes nothing, so the popup stays open.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val selected = radioGroup
                    .findViewById<RadioButton>(checkedId)

            if (selected.isChecked) {
                onItemSelected(selected.tag as T)
            }
            dismiss()
        }

        isTouchable = true

        // With touches outside enabled, tapping elsewhere dismisses the popup without a selection.
        isOutsideTouchable = true
        elevation = 10f;

        contentView.post {
            radioGroup.children.firstOrNull { (it as RadioButton).isChecked }
        }
    }

    /**
     * The offsets are zero, so the popup sits directly below the anchor, aligned by the
     * constructor's gravity.
     */
    fun show() {
        showAsDropDown(anchorView, 0, 0, gravity)
    }
}
