/*
 * Defines the contract the pending requests fragment observes: the count, refreshing and list
 * streams, plus resume and refresh triggers. Subclasses supply a SubscriptionHelper, which is
 * disposed when the view model is cleared.
 */
package features.absence.requests.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import common.rx.SubscriptionHelper
import pending.request.PendingRequest

abstract class PendingRequestsViewModel : ViewModel() {
	abstract val requestCount: LiveData<Int>
	abstract val refreshing: LiveData<Boolean>
	abstract val requests: LiveData<List<PendingRequest>>

	protected abstract val subscriptionHelper: SubscriptionHelper

	abstract fun onResumed()

	abstract fun refresh()

	override fun onCleared() {
		// This disposal ends any in-flight fetch or relay subscription so that none outlives the
		// view model.
		subscriptionHelper.dispose()
		super.onCleared()
	}
}
