/*
 * Looks up a string resource by id, optionally formatting it with arguments.
 */
package core.resources

import androidx.annotation.StringRes

interface StringProvider {

    fun getString(@StringRes id: Int, vararg args: Any = emptyArray()): String
}
