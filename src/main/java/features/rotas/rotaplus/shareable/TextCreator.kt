/*
 * Produces text from a Context, so the text is resolved only when a Context is supplied; empty()
 * returns a creator yielding an empty string.
 */
package features.rotas.rotaplus.shareable

import android.content.Context

fun interface TextCreator {
    fun create(context: Context): String

    companion object {
        fun empty(): TextCreator = EmptyTextCreator()

        private class EmptyTextCreator : TextCreator {
            override fun create(context: Context): String = ""
        }
    }
}
