package features.dashboard2

import features.profile.domain.models.Profile
import io.reactivex.rxjava3.core.Single

/**
 * Builds the dashboard view model for the given profile as a single Single result.
 */
interface DashboardVmoSource {
    fun loadDashboard(profile: Profile): Single<DashboardVmo>
}
