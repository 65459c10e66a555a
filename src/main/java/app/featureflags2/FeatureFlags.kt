/*
 * Declares the contract for reading and writing feature flags and the dashboard's enabled-feature
 * set, with most results as RxJava Completable or Single.
 */
package app.featureflags2

import features.dashboard.ui.EnabledFeatures
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FeatureFlags {
    fun setFlag(flag: Boolean, name: String):Completable
    fun observeFlag(flag: String): Completable
    fun observeFlagOverride(flag:String): Completable
    fun getDashboardConfig(): EnabledFeatures
    fun observeDashboardConfig():Single<EnabledFeatures>
}
