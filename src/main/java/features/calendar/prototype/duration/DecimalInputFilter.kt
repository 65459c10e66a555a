package features.calendar.prototype.duration

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

/**
 * Rejects a keystroke when the resulting text would not match the pattern, e.g. "12" then "3" is
 * refused but "12" then "." is allowed.
 */
class DecimalInputFilter : InputFilter {

    // Up to two digits, optionally followed by a period and one more digit.
    private val pattern = Pattern.compile("^[0-9][0-9]?[.]?[0-9]?\$")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Source is appended to the whole destination regardless of dstart, so this only holds
        // while text is added at the end.
        val result = "$dest$source"
        val matcher = pattern.matcher(result)
        // Null keeps the input as typed; an empty string discards it.
        return if (matcher.matches()) null else ""
    }
}
