/*
 * Delegate returning a Serializable intent extra cast to T, or null when it is absent.
 */
package common.ui

import android.app.Activity
import kotlin.reflect.KProperty

class SerializableExtraDelegate<out T>(private val key: String) {
    operator fun getValue(activity: Activity, property: KProperty<*>) = activity.intent.getSerializableExtra(key) as T?
}
