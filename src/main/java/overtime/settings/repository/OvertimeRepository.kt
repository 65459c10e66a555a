package overtime.settings.repository

import overtime.OvertimeSettingsModel
import v8.a_2
import v8.p_2

/**
 * saveSettings fills the local cache that getSettings reads; getSettings never contacts the
 * server.
 */
interface OvertimeRepository {

    /**
     * Fetch overtime settings from remote and save to shared preferences
     */
    fun saveSettings(): a_2

    /**
     * Fetch overtime settings from remote and return as observable
     */
    fun observeSettings(): p_2<OvertimeSettingsModel>

    /**
     * Get saved overtime settings from shared preferences
     */
    fun getSettings(): p_2<OvertimeSettingsModel>
}
