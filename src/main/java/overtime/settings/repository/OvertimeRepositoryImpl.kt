/*
 * Loads overtime settings from the API and either stores them in the preference store or maps them
 * straight to the domain model. getSettings rebuilds the model from stored values only, so it
 * reflects the last successful save. The preference keys in the companion are shared by the write
 * path and the read path.
 */
package overtime.settings.repository

import common.settings.PreferenceStore
import app.overtime.OvertimeSettings
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class OvertimeRepositoryImpl @Inject constructor(
    private val api: OvertimeApi,
    private val settings: PreferenceStore
) : OvertimeRepository {

    /**
     * If the fetch fails, the Completable fails and no preference is written.
     */
    override fun saveSettings(): Completable = getOvertimeSettingsDto()
        .flatMapCompletable { settingsDto ->
            Completable.fromAction {
                settings.putBoolean(OVERTIME_ENABLED, settingsDto.overtimeEnabled)
                settings.putBoolean(ALLOW_LOGGING_OWN, settingsDto.allowLoggingOwn)
                settings.putBoolean(USE_OWN_TOIL, settingsDto.useOwnToil)
            }
        }

    /**
     * Maps the remote result without storing it.
     */
    override fun observeSettings(): Single<OvertimeSettings> = getOvertimeSettingsDto()
        .map { it.toOvertimeSettingsModel() }

    /**
     * Any key never saved reads as false.
     */
    override fun getSettings(): Single<OvertimeSettings> = Single.fromCallable {
        OvertimeSettings(
            isEnabled = settings.getBoolean(OVERTIME_ENABLED, false),
            canLogOwn = settings.getBoolean(ALLOW_LOGGING_OWN, false),
            canUseOwnToil = settings.getBoolean(USE_OWN_TOIL, false)
        )
    }

    private fun getOvertimeSettingsDto(): Single<OvertimeSettingsDto> = api.fetchSettings()

    private fun OvertimeSettingsDto.toOvertimeSettingsModel(): OvertimeSettings = OvertimeSettings(
        isEnabled = overtimeEnabled,
        canLogOwn = allowLoggingOwn,
        canUseOwnToil = useOwnToil
    )

    /**
     * Renaming a key would leave earlier stored values unread.
     */
    private companion object {
        private const val OVERTIME_ENABLED = "overtime_enabled"
        private const val ALLOW_LOGGING_OWN = "allow_logging_own"
        private const val USE_OWN_TOIL = "use_own_toil"
    }
}
