package dashboard

import features.dashboard2.ManagementSummaries
import v8.Single

/**
 * Produces the management dashboard summaries.
 */
interface DashboardProvider {

    operator fun invoke(): Single<ManagementSummaries>

}
