/*
 * Fragment property delegate that reads a Boolean argument. It falls back to defaultValue when the
 * arguments are null or lack the key.
 */
package common.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class BooleanArgumentDelegate(private val key: String, private val defaultValue: Boolean) {
	operator fun getValue(fragment: Fragment, property: KProperty<*>): Boolean {
		return fragment.arguments?.getBoolean(key, defaultValue) ?: defaultValue
	}
}
