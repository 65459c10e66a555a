/*
 * Wraps the size of the fetched notification list as a my-notifications count summary. A fetch
 * error reaches the subscriber unchanged, because map does not catch it.
 */
package dashboard

import dashboard.summary.SimpleCountSummary
import javax.inject.Inject
import notifications.repository.NotificationsRepository
import io.reactivex.rxjava3.core.Single

internal class CountSourceImpl @Inject constructor(
    private val notifications: NotificationsRepository
) : SummaryCountSource {

    override fun getCount(): Single<SimpleCountSummary> =
        notifications.fetchNotifications().map { SimpleCountSummary.ofMyNotifications(it.size) }

}
