/*
 * Returns the stored notification counter and then saves it plus one. A counter of 5, for example,
 * yields 5, 6, 7 on successive calls.
 */
package features.pushmessages.ui

import common.settings.AppPreferences
import javax.inject.Inject

class SettingsLocalIdProvider @Inject constructor(private val settings: AppPreferences) : LocalIdProvider {
    override fun nextId(): Int {
        val current = settings.notificationCounter
        settings.notificationCounter = current + 1
        return current
    }
}
