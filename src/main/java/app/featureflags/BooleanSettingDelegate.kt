/*
 * Backs a Boolean property with one key in a PreferenceStore. Reads fall back to false when the
 * key is unset, and each assignment is written straight through.
 */
package app.featureflags

import common.settings.PreferenceStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanSettingDelegate(
    private val settings: PreferenceStore,
    private val key: String
) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = settings.getBoolean(key, false)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        settings.putBoolean(key, value)
    }
}
