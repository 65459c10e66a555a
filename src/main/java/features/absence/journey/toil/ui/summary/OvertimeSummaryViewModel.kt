/*
 * Holds the screen state for an employee's overtime summary as read-only LiveData: a title, a
 * loading flag, three summary pages and menu options. Subclasses supply the values and the shared
 * subscriptions.
 */
package features.absence.journey.toil.ui.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import common.rx.SubscriptionHelper
import common.ui.widgets.AbsenceMenuOptionsView
import features.absence.journey.toil.ui.summary.pages.SummaryVmo

abstract class OvertimeSummaryViewModel : ViewModel() {

    abstract val summaryTitle: LiveData<String>

    abstract val loading: LiveData<Boolean>

    abstract val requests: LiveData<SummaryVmo.Requests>

    abstract val toil: LiveData<SummaryVmo.Toil>

    abstract val paid: LiveData<SummaryVmo.Paid>

    abstract val menuConfig: LiveData<AbsenceMenuOptionsView.Config>

    protected abstract val subscriptions: SubscriptionHelper

    abstract fun initialise(
        employeeId: String?
    )

    abstract fun refresh()

    override fun onCleared() {
        // Pending subscriptions are disposed before the base ViewModel clears itself.
        subscriptions.dispose()
        super.onCleared()
    }
}
