/*
 * Activity property delegate that reads a Boolean intent extra on each access. It uses
 * defaultValue when the extra is absent.
 */
package common.ui

import android.app.Activity
import kotlin.reflect.KProperty

class BooleanExtraDelegate(private val key: String, private val defaultValue: Boolean) {
	operator fun getValue(activity: Activity, property: KProperty<*>): Boolean {
		return activity.intent.getBooleanExtra(key, defaultValue)
	}
}
