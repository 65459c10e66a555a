/*
 * Contract for producing the dashboard ManagementSummaries, called like a function.
 */
package dashboard

import features.dashboard2.ManagementSummaries
import io.reactivex.rxjava3.core.Single

interface DashboardProvider {

    operator fun invoke(): Single<ManagementSummaries>

}
