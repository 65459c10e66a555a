/*
 * Fragment property delegate that returns the string argument for key. It returns null when the
 * arguments or the key are missing.
 */
package common.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class StringArgumentDelegate(private val key: String) {
	operator fun getValue(fragment: Fragment, property: KProperty<*>): String? {
		return fragment.arguments?.getString(key)
	}
}
