/*
 * Passes a non-null note to the callback and ignores null.
 */
package utils

/**
 * Hands a stored note to the block that shows it; with no stored note the field is left as it is.
 */
fun observeNote(note: String?, onNote: (String) -> Unit) {
    note?.let(onNote)
}
