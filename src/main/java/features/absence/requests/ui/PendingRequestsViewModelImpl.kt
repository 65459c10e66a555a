/*
 * Implements the pending requests view model by running the TimelineSource fetch through a
 * SubscriptionHelper on the supplied schedulers. Results are posted to LiveData, and the
 * refreshing flag tracks the subscription lifecycle. Failures are routed to errors.
 */
package features.absence.requests.ui

import androidx.lifecycle.MutableLiveData
import common.rx.SubscriptionHelper
import features.pushmessages.ui.NotificationHelper
import pending.request.PendingRequest
import rota.timeline.TimelineSource
import io.reactivex.rxjava3.core.Scheduler

class PendingRequestsViewModelImpl(
		private val fetchRequests: TimelineSource,
		subscribeScheduler: Scheduler,
		observeScheduler: Scheduler
) : PendingRequestsViewModel() {
	/**
	 * The error callback reads errors lazily, so declaring it below does not matter; it is first
	 * called only after a subscription fails.
	 */
	override val subscriptionHelper = SubscriptionHelper.create(
			subscribeScheduler,
			observeScheduler,
			{ errors.postValue(it) }
	)

	override val refreshing = MutableLiveData<Boolean>(false)
	override val requestCount = MutableLiveData<Int>()
	override val requests = MutableLiveData<List<PendingRequest>>()

	val errors = MutableLiveData<Throwable>()

	override fun onResumed() {
		// The relay events are ignored; subscribing only keeps the relay observed while the screen
		// is resumed.
		subscriptionHelper.subscribeObservable(
				NotificationHelper.relay,
				{ }
		)

		refresh()
	}

	override fun refresh() {
		// postValue is used because the callbacks run on observeScheduler, which need not be the
		// main thread. The refreshing flag is set on subscribe and cleared on dispose.
		subscriptionHelper.subscribeSingle(
				fetchRequests(),
				{ list ->
					requestCount.postValue(list.size)
					// The count is posted before the list, and the fragment derives its text from
					// the count rather than from the list size.
					requests.postValue(list)
				},
				onSubscribeCallback = {
					refreshing.postValue(true)
				},
				onDisposeCallback = {
					refreshing.postValue(false)
				}
		)
	}
}
