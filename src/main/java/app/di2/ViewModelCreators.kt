/*
 * Adds four view models to the class-to-provider map that MapViewModelFactory reads. Each method
 * is tagged @IntoMap with a @ViewModelKey naming the interface class the entry is stored under,
 * and returns an implementation built from injected repositories. The schedulers are fixed here:
 * the I/O scheduler and the Android main-thread scheduler are the last two constructor arguments.
 * The methods are unscoped, so each Provider.get builds a new view model. A key repeated in
 * another @IntoMap method of the same component would fail Dagger's build.
 */
package app.di2

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import features.absence.journey.toil.ui.summary.OvertimeSummaryViewModel
import features.calendar.prototype.PrototypePlannerViewModel
import features.absence.requests.ui.PendingRequestsViewModel
import features.notifications.ui.SubscriptionViewModel
import features.absence.journey.toil.ui.summary.OvertimeSummaryViewModelImpl
import features.absence.requests.ui.PendingRequestsViewModelImpl
import features.calendar.data.CalendarRepository
import features.calendar.prototype.PlannerViewModelImpl
import features.notifications.ui.NotificationViewModelImpl
import app.overtime.PermissionChecks
import app.staff.EmployeeRepository
import common.settings.ProfileStore
import notifications.NotificationRepository
import app.toil.repository.ToilRepository
import rota.timeline.TimelineSource
import io.reactivex.rxjava3.schedulers.Schedulers

@Module
class ViewModelCreators {
    @Provides
    @IntoMap
    @ViewModelKey(SubscriptionViewModel::class)
    fun createNotificationViewModel(
        notificationRepository: NotificationRepository,
        employeeRepository: EmployeeRepository
    ): ViewModel {
        return NotificationViewModelImpl(
            notificationRepository,
            employeeRepository,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(PendingRequestsViewModel::class)
    fun createPendingRequestsViewModel(
        timelineSource: TimelineSource
    ): ViewModel {
        return PendingRequestsViewModelImpl(
            timelineSource,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(PrototypePlannerViewModel::class)
    fun createPlannerViewModel(
        repository: CalendarRepository,
        permissions: PermissionChecks
    ): ViewModel {
        return PlannerViewModelImpl(
            repository,
            permissions,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(OvertimeSummaryViewModel::class)
    fun createOvertimeSummaryViewModel(
        employeeRepository: features.employees.data2.EmployeeRepository,
        durationApi: ToilRepository,
        permissions: PermissionChecks,
        profileStore: ProfileStore
    ): ViewModel {
        return OvertimeSummaryViewModelImpl(
            employeeRepository,
            durationApi,
            permissions,
            profileStore,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }
}
