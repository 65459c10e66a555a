/*
 * Creates a BooleanSettingDelegate, taking the key first and the settings second, the reverse of
 * the constructor's order.
 */
package app.featureflags

import common.settings.PreferenceStore

fun createBooleanDelegate(
    key: String,
    settings: PreferenceStore
) = BooleanSettingDelegate(settings, key)
