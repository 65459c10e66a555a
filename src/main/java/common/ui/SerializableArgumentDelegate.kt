package common.ui

import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KProperty

/**
 * Reads a Serializable fragment argument; the key must be present, otherwise reading throws.
 */
class SerializableArgumentDelegate<T : Serializable>(private val key: String) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(fragment: Fragment, property: KProperty<*>): T {
        return requireNotNull(fragment.arguments?.getSerializable(key)) {
            "Missing argument $key"
        } as T
    }
}
