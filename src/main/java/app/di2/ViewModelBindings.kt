/*
 * Provides a plain map from view model interface classes to their implementation classes. It is an
 * ordinary binding, not a multibinding, and its value type Class differs from the Provider map
 * that MapViewModelFactory uses, so both can exist side by side.
 */
package app.di2

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import features.absence.journey.form.viewModels.AbsenceRequestViewModel
import features.absence.journey.form.viewModels.ChangeRequestViewModel
import features.absence.journey.form.viewModels.EditRequestViewModelImpl
import features.absence.journey.form.viewModels.ExtendedRequestViewModel
import features.absence.journey.form.viewModels.OvertimeRequestViewModelImpl
import features.absence.journey.form.viewModels.ReadOnlyViewModelImpl
import features.absence.journey.form.viewModels.RequestViewModel
import features.absence.journey.form.viewModels.RequestViewModelImpl
import features.absence.journey.toil.ui.summary.OvertimeSummaryViewModel
import features.absence.journey.toil.ui.summary.OvertimeSummaryViewModelImpl
import features.absence.requests.ui.PendingRequestsViewModel
import features.absence.requests.ui.PendingRequestsViewModelImpl
import features.calendar.prototype.PlannerViewModelImpl
import features.calendar.prototype.PrototypePlannerViewModel
import features.notifications.ui.NotificationViewModelImpl
import features.notifications.ui.SubscriptionViewModel

@Module
class ViewModelBindings {

    @Provides
    fun viewModelClassMap(): Map<Class<out ViewModel>, Class<out ViewModel>> = mapOf(
        PrototypePlannerViewModel::class.java to PlannerViewModelImpl::class.java,
        RequestViewModel::class.java to RequestViewModelImpl::class.java,
        ExtendedRequestViewModel::class.java to EditRequestViewModelImpl::class.java,
        AbsenceRequestViewModel::class.java to OvertimeRequestViewModelImpl::class.java,
        OvertimeSummaryViewModel::class.java to OvertimeSummaryViewModelImpl::class.java,
        PendingRequestsViewModel::class.java to PendingRequestsViewModelImpl::class.java,
        SubscriptionViewModel::class.java to NotificationViewModelImpl::class.java,
        ChangeRequestViewModel::class.java to ReadOnlyViewModelImpl::class.java
    )
}
