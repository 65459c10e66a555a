/*
 * Delegate returning a Serializable intent extra, cast to the non-null type T.
 */
package common.ui

import android.app.Activity
import kotlin.reflect.KProperty

class NonNullSerializableExtraDelegate<out T : Any>(private val key: String) {
    operator fun getValue(activity: Activity, property: KProperty<*>): T = activity.intent.getSerializableExtra(key) as T
}
