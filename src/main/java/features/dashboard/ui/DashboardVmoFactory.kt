/*
 * Produces the welcome message view model for a given hour, delivered asynchronously.
 */
package features.dashboard.ui

import io.reactivex.rxjava3.core.Single

interface DashboardVmoFactory {
    fun create(hourOfDay: Int): Single<WelcomeMessageViewModel>
}
