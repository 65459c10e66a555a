/*
 * Implements FeatureFlags over the injected FeatureFlagStore: setFlag writes one store property
 * chosen by flag name, getDashboardConfig reads three of them back into an EnabledFeatures, and
 * the observe methods pass the name to the store's experiment calls.
 */
package app.featureflags2

import app.featureflags.FeatureFlagStore
import features.dashboard.ui.EnabledFeatures
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class FeatureFlagsImpl @Inject constructor(private val repository: FeatureFlagStore) :FeatureFlags {
    /**
     * Unlisted names change nothing, as the when has no else branch.
     */
    private fun applyFlag(flag:String, impl: FeatureFlagsImpl, enabled:Boolean) {
        when (flag) {
            "mobileNewDashboard" -> impl.repository.isNewDashboardActivated = enabled
            "oldRotaJourney" -> impl.repository.isOldRotaActivated = enabled
            "mobilePlanner2" -> impl.repository.isNewPlannerActivated = enabled
        }
    }

    /**
     * Deferred: the flag is written only when the returned Completable is subscribed.
     */
    override fun setFlag(flag: Boolean, name: String) = Completable.fromAction {  applyFlag(name,this,flag)}

    override fun observeFlag(flag: String): Completable {
       return repository.unregisterExperiment(flag)
    }

    override fun observeDashboardConfig(): Single<EnabledFeatures> {
        // The config is read when this method is called, not on subscription.
        return Single.just(getDashboardConfig())
    }

    override fun observeFlagOverride(flag: String): Completable {
        return repository.registerExperiment(flag)
    }

    override fun getDashboardConfig() = EnabledFeatures(repository.isNewPlannerActivated,repository.isNewDashboardActivated,repository.isOldRotaActivated)
}
