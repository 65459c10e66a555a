/*
 * Keeps three feature flags as Boolean preferences through delegates. It also registers or
 * unregisters named experiments for the current employee profile through ExperimentApi.
 */
package app.featureflags

import common.settings.PreferenceStore
import common.settings.ProfileStore
import javax.inject.Inject

class FeatureFlagRepository @Inject constructor(
    settings: PreferenceStore,
    private val experimentApi: ExperimentApi,
    profileStore: ProfileStore
) : FeatureFlagStore {

    companion object {
        private const val NEW_PLANNER_KEY = "new_planner_key"
        private const val NEW_DASHBOARD_KEY = "new_dashboard_key"
        private const val OLD_ROTA_KEY = "old_rota_key"
    }

    /**
     * Read once at construction, so a later profile change does not reach the experiment calls,
     * and orEmpty supplies the id when there is no profile.
     */
    private val profileId = profileStore.employeeProfile?.employeeGuid.orEmpty()
    private val newPlannerFlag: BooleanSettingDelegate =
        createBooleanDelegate(NEW_PLANNER_KEY, settings)
    private val newDashboardFlag: BooleanSettingDelegate =
        createBooleanDelegate(NEW_DASHBOARD_KEY, settings)
    private val oldRotaFlag: BooleanSettingDelegate =
        createBooleanDelegate(OLD_ROTA_KEY, settings)
    /**
     * Each read goes back to the preference store and each assignment writes to it at once, so no
     * flag value is cached in this class.
     */
    override var isNewPlannerActivated: Boolean by newPlannerFlag
    override var isNewDashboardActivated: Boolean by newDashboardFlag
    override var isOldRotaActivated: Boolean by oldRotaFlag

    override fun unregisterExperiment(name: String) = experimentApi.unregisterExperiment(name, profileId)

    override fun registerExperiment(name: String) = experimentApi.registerExperiment(name, profileId)
}
