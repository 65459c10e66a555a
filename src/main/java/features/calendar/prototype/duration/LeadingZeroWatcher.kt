/*
 * Normalises a numeric field after each edit like a rolling two-digit counter: appending "7" to
 * "05" gives "057", then the first character is dropped, leaving "57". The EditText is held only
 * weakly, so the cursor move is skipped once it is gone.
 */
package features.calendar.prototype.duration

import android.text.Editable
import android.widget.EditText

import common.ui.TextChangedWatcher

import java.lang.ref.WeakReference

class LeadingZeroWatcher(
    editText: EditText
) : TextChangedWatcher() {

    private val editTextRef = WeakReference(editText)

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        editTextRef.get()?.setSelection(s.length)
    }

    // Keeps the text two digits long, padding with zeros or dropping the oldest digit.
    override fun afterTextChanged(editable: Editable) {
        editable?.let {
            when {
                // Inserting text calls this watcher again, but the length is then two, so no case
                // matches and the recursion ends.
                editable.isEmpty() -> editable.insert(0, "00")
                editable.length == 1 -> editable.insert(0, "0")
                editable.length == 3 -> editable.delete(0, 1)
            }
        }
    }

}
