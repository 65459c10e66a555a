/*
 * Declares the dashboard view model contract: a greeting card LiveData, a fetch trigger and,
 * through EmployeeStatusSource, the employee status. Its nested Factory builds the concrete
 * implementation from seven injected dependencies, passing them on in constructor order.
 */
package features.dashboard2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.profile.ProfileRepository
import app.rota.shifts.EnabledSource
import common.rx.SchedulerProvider
import eap.presentation.EapFlagSource
import features.employees.data2.EmployeeStatusRepository
import features.employees.data2.EmployeeStatusWriter
import features.profile.ui.EmployeeStatusSource
import javax.inject.Inject
import javax.inject.Named

abstract class DashboardViewModel : ViewModel(), EmployeeStatusSource {

    abstract fun getViewState(): LiveData<ShareableCard>
    abstract fun fetchData()

    @Named
    class Factory @Inject constructor(private val dashboardRepository: ProfileRepository,
                                      private val timesheetRepository: EnabledSource,
                                      private val profileRepository: EapFlagSource,
                                      private val profileMapper: DashboardVmoSource,
                                      private val employeeStatusMapper: EmployeeStatusRepository,
                                      private val settingsRepository: EmployeeStatusWriter,
                                      private val scheduler: SchedulerProvider) : ViewModelProvider.Factory
    {
        // modelClass is ignored: every call returns a new Dashboard2021ViewModelImp with an
        // unchecked cast to T, so asking for an unrelated class fails with ClassCastException
        // where the result is used.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Dashboard2021ViewModelImp(dashboardRepository,
                                             timesheetRepository,
                                             profileRepository,
                                             profileMapper,
                                             employeeStatusMapper,
                                             settingsRepository,
                                             scheduler) as T
        }

    }
}
