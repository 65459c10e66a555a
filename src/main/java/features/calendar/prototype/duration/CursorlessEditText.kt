/*
 * An EditText with no background and a hidden cursor whose selection is always pushed back to the
 * end of its text, so entered characters land after the existing ones.
 */
package features.calendar.prototype.duration

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class CursorlessEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        background = null
        isCursorVisible = false
    }

    // Keeps the selection pinned to the end of the text.
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        text?.let {
            if (it.length != selStart || it.length != selEnd) {
                // Moving the selection calls this method again, but then both ends equal the
                // length, so the check fails and it stops after one extra pass.
                setSelection(it.length, it.length)
            }
        } ?: super.onSelectionChanged(selStart, selEnd)
    }
}
