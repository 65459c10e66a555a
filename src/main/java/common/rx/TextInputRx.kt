/*
 * Exposes text edits of a TextInputEditText as a SingleValueSource of its current text.
 */
package common.rx

import app.reactive.SingleValueSource
import com.google.android.material.textfield.TextInputEditText

fun textChanges(text: TextInputEditText): SingleValueSource<CharSequence> {
    return EditTextTextChangesObservable(text)
}
