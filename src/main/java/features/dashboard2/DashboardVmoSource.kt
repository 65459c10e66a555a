package features.dashboard2

import features.profile.domain.models.Profile
import io.reactivex.rxjava3.core.Single

/**
 * Builds the dashboard view model for the given profile as a single p_2 result.
 */
interface DashboardVmoSource {
    fun loadDashboard(profile: Profile): p_2<DashboardVmo>
}
