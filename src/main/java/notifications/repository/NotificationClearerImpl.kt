/*
 * Dismisses the stored notifications whose absenceGuid matches, one at a time. Failures are
 * gathered into one CompositeThrowable instead of stopping at the first, so every matching
 * notification gets a dismissal attempt.
 */
package notifications.repository

import javax.inject.Inject
import legacy.cyrevel.common.CompositeThrowable
import notifications.NotificationRepository
import io.reactivex.rxjava3.core.Completable

class NotificationClearerImpl @Inject constructor(
    private val notificationStore: NotificationRepository,
) : NotificationClearer {

    override fun clearNotificationsByType(absenceGuid: String): Completable {
        return notificationStore.getNotifications()
            .flatMapCompletable { notifications ->
                val errors = mutableListOf<Throwable>()
                notifications
                    .filter { it.absenceGuid == absenceGuid }
                    .forEach {
                        try {
                            // blockingAwait finishes each dismissal on the current thread before
                            // the next starts. A failure is recorded and the loop continues.
                            notificationStore.dismiss(it).blockingAwait()
                        } catch (error: Throwable) {
                            errors.add(error)
                        }
                    }

                // With no matching notifications, or no failures, the result simply completes.
                if (errors.isEmpty()) Completable.complete()
                else Completable.error(CompositeThrowable(errors))
            }
    }
}
