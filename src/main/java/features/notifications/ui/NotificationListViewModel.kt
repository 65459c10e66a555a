/*
 * Loads notifications together with employee summaries, pairs them and keeps the latest list in
 * notificationsLiveData. The dismiss methods read that posted list to resolve a position, then
 * republish it once the repository call completes. Callers must subscribe to the returned Single
 * or Completable, because the LiveData updates run in doOnSuccess and doOnComplete.
 */
package features.notifications.ui

import androidx.lifecycle.MutableLiveData
import app.staff.EmployeeRepository
import app.featureflags2.FeatureFlags
import features.dashboard.ui.EnabledFeatures
import javax.inject.Inject
import notifications.NotificationRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class NotificationListViewModel @Inject constructor(
    private val dashboardRepository: FeatureFlags,
    private val notificationRepository: NotificationRepository,
    private val employeeRepository: EmployeeRepository
) {
    /**
     * Each read calls observeDashboardConfig again and returns that new Single.
     */
    val dashboard: Single<EnabledFeatures>
        get() = dashboardRepository.observeDashboardConfig()
    val notificationsLiveData = MutableLiveData<List<NotificationVmo>>()

    fun loadNotifications(): Single<List<NotificationVmo>> {
        val notificationList = notificationRepository.fetchNotifications()
        val employees = employeeRepository.getEmployees()
        // Both sources must succeed for zip to emit; each notification gets the first employee
        // whose id equals its employeeId, or null when none does.
        return Single.zip(notificationList, employees) { notifications, allEmployees ->
            notifications.map { notification ->
                NotificationVmo(
                    notification,
                    allEmployees.find { it.id == notification.employeeId }
                )
            }
        }.doOnSuccess {
            notificationsLiveData.postValue(it)
        }
    }

    fun dismissNotification(pos: Int): Completable {
        // pos indexes the last posted list. An empty list or an out-of-range pos takes the
        // Completable.complete() branch.
        val notifications: List<NotificationVmo> = notificationsLiveData.value ?: emptyList()
        val notificationToRemove = notifications.getOrNull(pos)
        return notificationToRemove?.notification?.let { notificationToRemove ->
            val updatedNotifications = notifications.filter { it.notification.guid != notificationToRemove.guid }

            // The list is republished only after the repository dismissal, chained with doOnComplete.
            notificationRepository.dismiss(notificationToRemove)
                .doOnComplete { notificationsLiveData.postValue(updatedNotifications) }
        } ?: Completable.complete()
    }

    fun clearAllNotifications(): Completable {
        // An error from dismissAll skips doOnComplete, so the posted list stays as it was.
        return notificationRepository.dismissAll().doOnComplete {
            notificationsLiveData.postValue(emptyList())
        }
    }
}
