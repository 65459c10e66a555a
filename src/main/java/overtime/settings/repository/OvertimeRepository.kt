package overtime.settings.repository

import app.overtime.OvertimeSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * saveSettings fills the local cache that getSettings reads; getSettings never contacts the
 * server.
 */
interface OvertimeRepository {

    /**
     * Fetch overtime settings from remote and save to shared preferences
     */
    fun saveSettings(): Completable

    /**
     * Fetch overtime settings from remote and return as observable
     */
    fun observeSettings(): Single<OvertimeSettings>

    /**
     * Get saved overtime settings from shared preferences
     */
    fun getSettings(): Single<OvertimeSettings>
}
