/*
 * Acknowledges an absence's notifications with one store call, unlike NotificationClearerImpl,
 * which dismisses matches individually and collects errors.
 */
package notifications.repository

import javax.inject.Inject
import notifications.NotificationRepository
import io.reactivex.rxjava3.core.Completable

class NotificationDismissalImpl @Inject constructor(
    private val notificationStore: NotificationRepository,
) : NotificationDismissal {

    override fun dismissNotifications(absenceGuid: String): Completable {
        return notificationStore.acknowledge(absenceGuid)
    }
}
