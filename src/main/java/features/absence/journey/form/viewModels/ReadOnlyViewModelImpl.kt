package features.absence.journey.form.viewModels

import absence.repository.AbsenceTypeRepository
import absence.submit.AbsenceSubmitter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.absence.request2.AbsenceRequestApi
import common.analytics.AnalyticsTracker
import common.rx.SchedulerProvider
import common.settings.ProfileStore
import cyrevel.com.cyrevel.R
import features.absence.common.domain.modelsV2.BaseAbsence
import features.employees.data2.AbsenceEmployeesRepository
import features.employees.data2.EmployeeRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Shows a saved absence without letting its details change; the only changes left are to cancel,
 * decline or delete it.
 */
class ReadOnlyViewModelImpl(
    private val savedAbsenceActions: SavedAbsenceActions,
    leaveRequestFlow: AbsenceSubmitter,
    defaultRequestFlow: AbsenceSubmitter,
    employeeRepository: AbsenceEmployeesRepository,
    summaryRepository: EmployeeRepository,
    absenceTypeRepository: AbsenceTypeRepository,
    requestCommandFactory: AbsenceRequestApi,
    analytics: AnalyticsTracker,
    settings: ProfileStore,
    mainScheduler: Scheduler,
    ioScheduler: Scheduler
) : ChangeRequestViewModel(
    leaveRequestFlow,
    defaultRequestFlow,
    employeeRepository,
    summaryRepository,
    absenceTypeRepository,
    requestCommandFactory,
    analytics,
    settings,
    mainScheduler,
    ioScheduler
) {

    /**
     * Builds ReadOnlyViewModelImpl, or fails for any class that is not it or one of its supertypes.
     */
    @Named
    class ViewModelFactory @Inject constructor(
        private val savedAbsenceActions: SavedAbsenceActions,
        @Named("leaveRequestFlow") private val leaveRequestFlow: AbsenceSubmitter,
        @Named("defaultRequestFlow") private val defaultRequestFlow: AbsenceSubmitter,
        private val employeeRepository: AbsenceEmployeesRepository,
        private val summaryRepository: EmployeeRepository,
        private val absenceTypeRepository: AbsenceTypeRepository,
        private val requestCommandFactory: AbsenceRequestApi,
        private val analytics: AnalyticsTracker,
        private val settings: ProfileStore,
        private val schedulers: SchedulerProvider
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(type: Class<T>): T {
            check(type.isAssignableFrom(ReadOnlyViewModelImpl::class.java)) { "" }
            return ReadOnlyViewModelImpl(
                savedAbsenceActions,
                leaveRequestFlow,
                defaultRequestFlow,
                employeeRepository,
                summaryRepository,
                absenceTypeRepository,
                requestCommandFactory,
                analytics,
                settings,
                schedulers.mainThread(),
                schedulers.io()
            ) as T
        }
    }

    /**
     * The saved absence once it has loaded; until then cancel, decline and delete do nothing.
     */
    private var savedAbsence: BaseAbsence? = null

    /**
     * Sets up the form as for a new request, then loads the saved absence and offers it as the
     * picker's only option, preselected, so the form fills in from it.
     */
    override fun initialise() {
        super.initialise()
        val load = savedAbsenceActions.load(args) ?: return
        subscriptionHelper.subscribeSingle(load, { (type, absence) ->
            savedAbsence = absence
            absenceTypeOptions.postValue(type to listOf(type to absence))
            absenceConfig.postValue(AbsenceConfig.forType(type))
            val decline = savedAbsenceActions.declineState(absence)
            if (decline.first) declineButtonState.postValue(decline)
            else cancelButtonState.postValue(savedAbsenceActions.cancelState(absence))
            allowEdit.postValue(false)
            primaryActionState.postValue(false to null)
        })
    }

    override fun cancel(reason: String) {
        savedAbsence?.let { send(savedAbsenceActions.cancel(it), R.string.Cancelled) }
    }

    override fun decline(reason: String) {
        savedAbsence?.let { send(savedAbsenceActions.decline(it, reason), R.string.ABSENCE_DECLINED) }
    }

    override fun delete() {
        savedAbsence?.let { send(savedAbsenceActions.delete(it), R.string.ABSENCE_DELETED) }
    }

    /**
     * Loading shows while the call runs; success posts the message, failure the throwable.
     */
    private fun send(action: Completable, messageRes: Int) {
        subscriptionHelper.subscribeCompletable(
            action,
            { message.postValue(RequestViewModel.Message.SuccessMessage(messageRes)) },
            { throwable -> message.postValue(RequestViewModel.Message.ThrowableMessage(throwable)) },
            { loading.postValue(true) },
            { loading.postValue(false) }
        )
    }

    /**
     * A read-only form never sends a request, whatever the pipeline has built.
     */
    override fun submit() = Unit
}
