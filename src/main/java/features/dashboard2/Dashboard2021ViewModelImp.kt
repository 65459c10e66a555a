/*
 * Loads the user's profile and dashboard data and exposes them as LiveData. fetchData gets the
 * profile on the io scheduler, posts it to profileLiveData, starts an employee-status refresh,
 * then chains loadDashboard, whose result lands in stateLiveData. profileLiveData also feeds the
 * greeting card in viewState and supplies the profile that status updates need. All subscriptions,
 * including the status controller's, share one CompositeDisposable that is disposed in onCleared.
 */
package features.dashboard2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.profile.ProfileRepository
import app.rota.shifts.EnabledSource
import app.util3.addDisposable
import cyrevel.com.cyrevel.R
import common.rx.SchedulerProvider
import eap.presentation.EapFlagSource
import features.employees.data2.EmployeeStatusRepository
import features.employees.data2.EmployeeStatusWriter
import features.profile.domain.models.EmployeeStatus
import features.profile.domain.models.Profile
import features.profile.ui.EmployeeStatusController
import features.profile.ui.EmployeeStatusVmo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import logging.Logger

internal class Dashboard2021ViewModelImp constructor(private val dashboardRepository: ProfileRepository,
                                                     enabledSource: EnabledSource,
                                                     eapFlagSource: EapFlagSource,
                                                     statusMapper: DashboardVmoSource,
                                                     employeeStatusRepository: EmployeeStatusRepository,
                                                     employeeStatusWriter: EmployeeStatusWriter,
                                                     private val scheduler: SchedulerProvider) : DashboardViewModel() {

    var onError: ((Throwable) -> Unit)? = null
        private set

    private val disposables = CompositeDisposable()
    private var profileLiveData = MutableLiveData<Profile>()
    private val statusMapper = statusMapper
    /**
     * Shares this view model's disposables, so its work stops in onCleared; its errors are routed
     * to setError.
     */
    private val statusController = EmployeeStatusController(employeeStatusRepository,
                                                           scheduler,
                                                           employeeStatusWriter,
                                                           disposables,
                                                           R.string.fonticon_chair,
                                                           R.color.Black,
                                                           R.color.black_transparent_half,
                                                           { setError(it) })

    val stateLiveData = MutableLiveData<DashboardVmo>()
    /**
     * Maps each posted profile to a card: the first name in the greeting, the profile image URL as
     * title, hasSubordinates as enabled and employeeId as order. Transformations.map only runs
     * while the result has an active observer.
     */
    private val viewState = Transformations.map(profileLiveData) { profile ->
        ShareableCard(shareable = GreetingShareable(profile.personalDetails.personalInfo.name.first),
                      title = profile.profileImageUrl,
                      enabled = profile.hasSubordinates,
                      order = profile.employeeId)
    }


    override val status: LiveData<EmployeeStatusVmo> get() {
        return statusController.state
    }

    /**
     * Does nothing until a profile has arrived; postValue applies on the main thread later, so a
     * call right after fetchData may still find no value.
     */
    override fun updateEmployeeStatus(status: EmployeeStatus) {
        profileLiveData.value?.let { statusController.updateUserStatus(status, it) }
    }

    /**
     * No observeOn is applied, so the callbacks run on a background thread, which is why postValue
     * is used. Errors from either step are only logged, and the success value is logged through
     * its toString before it is posted.
     */
    override fun fetchData() {
        dashboardRepository.getProfile(false)
            .subscribeOn(scheduler.io())
            .flatMap { profile ->
                profileLiveData.postValue(profile)
                statusController.fetchAndUpdateStatus(profile.employeeGuid, true)
                statusMapper.loadDashboard(profile)
            }
            .subscribeBy(onError = { Logger.logError(it) },
                         onSuccess = { it.apply { Logger.log(toString()) }.let { stateLiveData.postValue(it) } })
            .addDisposable(disposables)
    }

    /**
     * Forwards to onError when one is set; otherwise the error is dropped.
     */
    private fun setError(throwable: Throwable) {
        this.onError?.invoke(throwable)
    }


    override fun getViewState(): LiveData<ShareableCard> {
        return viewState
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
