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
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.journey.form.widgets.SearchView
import features.employees.data2.AbsenceEmployeesRepository
import features.employees.data2.EmployeeRepository
import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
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
    private val summaryRepository: EmployeeRepository,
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
    private var savedType: AbsenceType? = null

    /**
     * Loads the saved absence, selects its employee, whoever opens it, and offers the absence as
     * the picker's only option, preselected, so the form fills in from it.
     */
    override fun initialise() {
        val load = savedAbsenceActions.load(args) ?: return super.initialise()
        subscriptionHelper.subscribeSingle(load.flatMap { saved ->
            summaryRepository.getEmployee(saved.second.userId.toInt()).map { saved to it }
        }, { (saved, employee) ->
            val (type, absence) = saved
            savedAbsence = absence
            savedType = type
            searchState.postValue(SearchView.SearchState.EmployeeSelected(employee))
            absenceTypeOptions.postValue(type to listOf(type to absence))
            absenceConfig.postValue(AbsenceConfig.forType(type))
            val decline = savedAbsenceActions.declineState(absence)
            if (decline.first) declineButtonState.postValue(decline)
            else cancelButtonState.postValue(savedAbsenceActions.cancelState(absence))
            allowEdit.postValue(false)
            primaryActionState.postValue(false to null)
        })
    }

    /**
     * Once the saved absence has loaded, its own type is the only one offered for its employee;
     * the types that the employee may request would replace it with the first of them.
     */
    override fun loadAbsenceTypes(summary: EmployeeSummary): Observable<List<AbsenceType>> =
        savedType?.let { Observable.just(listOf(it)) } ?: super.loadAbsenceTypes(summary)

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
