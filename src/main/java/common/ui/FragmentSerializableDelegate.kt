/*
 * Delegate returning a required Serializable fragment argument; it fails with "<key> not set" when
 * the argument is missing.
 */
package common.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentSerializableDelegate<out T>(private val key: String) {
    operator fun getValue(fragment: Fragment, property: KProperty<*>) = checkNotNull(fragment.arguments?.getSerializable(key)) { "$key not set" } as T
}
