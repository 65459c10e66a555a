/*
 * Declares three read-write feature flags and Completable calls that register or unregister a
 * named experiment.
 */
package app.featureflags

import io.reactivex.rxjava3.core.Completable

interface FeatureFlagStore {
    var isNewPlannerActivated: Boolean
    var isNewDashboardActivated: Boolean
    var isOldRotaActivated: Boolean
    fun unregisterExperiment(name: String): Completable
    fun registerExperiment(name: String): Completable
}
