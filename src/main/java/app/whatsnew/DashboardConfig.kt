/*
 * Thin use case over the feature flags. Invoking it returns observeDashboardConfig's Single
 * unchanged, adding no caching or mapping of its own.
 */
package app.whatsnew

import app.featureflags2.FeatureFlags
import features.dashboard.ui.EnabledFeatures
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The dashboard feature switches, read from the feature flags on each subscription.
 */
class DashboardConfig @Inject constructor(
    private val featureFlags: FeatureFlags
) {
    operator fun invoke(): Single<EnabledFeatures> = featureFlags.observeDashboardConfig()
}
