/*
 * Reduces TextWatcher to one optional callback that runs after each text change. The other two
 * hooks do nothing, and subclasses may override them.
 */
package common.ui

import android.text.Editable
import android.text.TextWatcher

open class TextChangedWatcher(private val listener: ((Editable) -> Unit)? = null) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        listener?.invoke(editable)
    }
}
