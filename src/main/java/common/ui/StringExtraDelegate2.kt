/*
 * Delegate returning a String intent extra, or null when it is absent.
 */
package common.ui

import android.app.Activity
import kotlin.reflect.KProperty

class StringExtraDelegate2(private val key: String) {
    operator fun getValue(activity: Activity, property: KProperty<*>) = activity.intent.getStringExtra(key)
}
