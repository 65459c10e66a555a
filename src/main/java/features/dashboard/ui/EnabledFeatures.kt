/*
 * Feature switches, each false unless passed in at construction.
 */
package features.dashboard.ui

data class EnabledFeatures(
        val newPlanner:Boolean = false,
        val newDashboard:Boolean = false,
        val oldRota:Boolean = false
)
