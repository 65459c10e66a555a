/*
 * Answers overtime permission questions from the repository's settings, each as a Single. The
 * plain checks map one settings field. The Allowed checks zip two settings reads, and an admin or
 * manager skips the per-user flag but never the enabled flag.
 */
package app.overtime

import common.settings.ProfileStore
import features.profile.utils.ProfileHelper
import javax.inject.Inject
import overtime.settings.repository.OvertimeRepository
import io.reactivex.rxjava3.core.Single

class OvertimeFlagsImpl @Inject constructor(
    private val repository: OvertimeRepository,
    profileStore: ProfileStore,
) : PermissionChecks {

    /**
     * Read once at construction, so later profile changes are not seen; a missing profile counts
     * as not a manager.
     */
    private val isManager = profileStore.employeeProfile?.let { ProfileHelper.isAdminOrManager(it) } ?: false

    override fun canLogOwn() = repository.getSettings().map(OvertimeSettings::canLogOwn)

    /**
     * Calls getSettings twice per check. Example: enabled true, canLogOwn false and a manager
     * gives true, while enabled false gives false.
     */
    override fun canLogOwnAllowed() = Single.zip(
        repository.getSettings().map(OvertimeSettings::isEnabled),
        repository.getSettings().map(OvertimeSettings::canLogOwn),
    ) { settingEnabled, canLogOwn -> settingEnabled && (isManager || canLogOwn) }

    override fun canUseOwnToil() = repository.getSettings().map(OvertimeSettings::canUseOwnToil)

    override fun canUseOwnToilAllowed() = Single.zip(
        repository.getSettings().map(OvertimeSettings::isEnabled),
        repository.getSettings().map(OvertimeSettings::canUseOwnToil),
    ) { settingEnabled, canUseOwnToil -> settingEnabled && (isManager || canUseOwnToil) }

    override fun isEnabled() = repository.getSettings().map(OvertimeSettings::isEnabled)
}
