package app.featureflags2

import features.dashboard.ui.EnabledFeatures
import v8.a_2
import v8.p_2

interface FeatureFlags {
    fun setFlag(flag: Boolean, name: String):a_2
    fun observeFlag(flag: String): a_2
    fun observeFlagOverride(flag:String): a_2
    fun getDashboardConfig(): EnabledFeatures
    fun observeDashboardConfig():p_2<EnabledFeatures>
}
