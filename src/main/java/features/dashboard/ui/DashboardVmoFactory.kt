package features.dashboard.ui

import rx.Single

/**
 * Builds the dashboard welcome message for a given hour of the day.
 */
interface DashboardVmoFactory {
    fun create(hourOfDay: Int): Single<WelcomeMessage>
}
