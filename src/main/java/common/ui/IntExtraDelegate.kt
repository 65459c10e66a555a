/*
 * Delegate reading a required Int intent extra.
 */
package common.ui

import android.app.Activity
import androidx.annotation.StringRes
import kotlin.reflect.KProperty

class IntExtraDelegate(private val key: String, private val defaultValue: Int = 0) {
    @StringRes
    operator fun getValue(activity: Activity, property: KProperty<*>): Int {
        // Throws IllegalStateException with "<key> not set" when the key is absent, instead of
        // silently returning defaultValue.
        check(activity.intent.hasExtra(key)) {
            "$key not set"
        }
        return activity.intent.getIntExtra(key, defaultValue)
    }
}
