/*
 * Base ViewModel that disposes the subclass's subscriptionHelper when cleared, before the parent's
 * onCleared runs.
 */
package features.notifications.ui

import androidx.lifecycle.ViewModel
import common.rx.SubscriptionHelper

abstract class SubscriptionViewModel : ViewModel() {
    protected abstract val subscriptionHelper: SubscriptionHelper

    override fun onCleared() {
        subscriptionHelper.dispose()
        super.onCleared()
    }
}
