/*
 * Delegate returning a Parcelable intent extra typed as T, or null when it is absent.
 */
package common.ui

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class ParcelableExtraDelegate<out T: Parcelable>(private val key: String) {
    operator fun getValue(activity: Activity, property: KProperty<*>): T? = activity.intent.getParcelableExtra(key)
}
