/*
 * Activity property delegate for a required string extra; a missing extra throws
 * IllegalStateException naming the key.
 */
package common.ui

import android.app.Activity
import kotlin.reflect.KProperty

class StringExtraDelegate(private val key: String) {
	operator fun getValue(activity: Activity, property: KProperty<*>): String {
		return activity.intent.getStringExtra(key) ?: error("$key not set")
	}
}
