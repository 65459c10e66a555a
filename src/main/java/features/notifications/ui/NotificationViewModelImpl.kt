/*
 * Holds the notification and employee repositories and builds a SubscriptionHelper on the given
 * schedulers. Any error it reports is posted to errorLiveData. Loading state starts false, and the
 * notification list starts empty.
 */
package features.notifications.ui

import androidx.lifecycle.MutableLiveData
import common.rx.SubscriptionHelper
import notifications.NotificationRepository
import app.staff.EmployeeRepository
import io.reactivex.rxjava3.core.Scheduler

class NotificationViewModelImpl constructor(
    private val repository: NotificationRepository,
    private val settings: EmployeeRepository,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler
) : SubscriptionViewModel() {

    /**
     * postValue lets errors be reported from the subscribe scheduler's threads, not only the main
     * thread.
     */
    override val subscriptionHelper: SubscriptionHelper = SubscriptionHelper.create(subscribeScheduler, observeScheduler) { throwable ->
        errorLiveData.postValue(throwable)
    }

    val errorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    private val loadingLiveData = MutableLiveData(false)

    private val notificationListLiveData = MutableLiveData(emptyList<NotificationVmo>())
}
