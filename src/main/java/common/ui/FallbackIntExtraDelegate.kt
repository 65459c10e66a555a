/*
 * Property delegate that reads an Int intent extra and falls back to a lazily computed default.
 */
package common.ui

import android.app.Activity
import androidx.annotation.StringRes
import kotlin.reflect.KProperty

class FallbackIntExtraDelegate(private val key: String, private val defaultValue:  Lazy<Int>) {
    /**
     * The lazy default is read as an argument, so it is computed on the first access even if the
     * extra exists.
     */
    @StringRes
    operator fun getValue(activity: Activity, property: KProperty<*>) = activity.intent.getIntExtra(key, defaultValue.value)
}
