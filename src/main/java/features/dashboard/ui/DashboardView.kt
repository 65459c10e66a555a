/*
 * Declares a dashboard screen contract that is also an EmployeeStatusSource: Single streams for
 * state, messages and enabled features, a refresh trigger, a nullable error handler, and a card
 * builder for a state and header selection.
 */
package features.dashboard.ui

import dashboard.summary.SummaryUnion
import features.profile.ui.EmployeeStatusSource
import io.reactivex.rxjava3.core.Single

interface DashboardView : EmployeeStatusSource {

    fun setErrorHandler(handler: ((Throwable) -> Unit)?)

    fun refresh()

    val eventStream: Single<LegacyDashboardVmo>

    val messageStream: Single<String>

    val stateStream: Single<EnabledFeatures>

    /**
     * @return The cards to show for the given state and selection.
     */
    fun buildCards(state: LegacyDashboardVmo, selection: DashboardHeaderView.Selection): List<SummaryUnion>

}
