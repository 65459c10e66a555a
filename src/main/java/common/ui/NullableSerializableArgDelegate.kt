/*
 * Delegate returning a fragment's Serializable argument as T, or null when the arguments or the
 * key are absent.
 */
package common.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class NullableSerializableArgDelegate<out T>(private val key: String) {
    operator fun getValue(fragment: Fragment, property: KProperty<*>) = fragment.arguments?.getSerializable(key) as T?
}
