/*
 * Extension that reports the id of a newly checked radio button.
 */
package common.ui

import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * A checkedId of -1, meaning the selection was cleared, finds no view, so the listener is not
 * called.
 */
fun RadioGroup.setOnSelectionChanged(listener: (checkedId: Int) -> Unit) = setOnCheckedChangeListener { rg, checkedId -> rg.findViewById<RadioButton>(checkedId)?.notifyCheckedButton(listener) }

private fun RadioButton.notifyCheckedButton(listener: (checkedId: Int) -> Unit) {
    if (isChecked) {
        listener(id)
    }
}
