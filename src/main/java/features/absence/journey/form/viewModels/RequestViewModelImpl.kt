/*
 * Runs the form for a new absence request: the Factory builds Imp with repositories, two named
 * AbsenceSubmitter flows and schedulers, and Imp exposes LiveData that the view observes.
 * initialise loads the people the user may book for into searchState, and populate subscribes to
 * the form's input streams. Each debounced employee loads sorted absence types, while each
 * recognised type selection is paired with the employee and handed to one of the two submit flows,
 * chosen by the user's role. That flow calls back into the show and set methods to post form state
 * and emits an AbsenceRequest, which is kept as pendingRequest. submit turns that request into a
 * Completable from AbsenceRequestApi and reports the request as added or sent.
 */
package features.absence.journey.form.viewModels

import app.absence.request.AbsencePolicy
import app.absence.request.AbsenceRequest
import app.absence.request.DurationState
import absence.repository.AbsenceTypeRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsTracker
import common.rx.SchedulerProvider
import common.rx.SubscriptionHelper
import common.settings.ProfileStore
import features.employees.data2.AbsenceEmployeesRepository
import features.employees.data2.EmployeeRepository
import features.absence.common.domain.models.AbsenceRequestType
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.AbsenceFormUtils
import features.absence.journey.form.widgets.SearchView
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.WorkingTimePattern
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import app.pay.PayEntry
import features.profile.utils.ProfileHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.absence.request2.AbsenceRequestApi
import absence.submit.AbsenceSubmitter

/**
 * Holds the injectable Factory and the concrete Imp and adds no members of its own to
 * RequestViewModel.
 */
abstract class RequestViewModelImpl : RequestViewModel() {

    /**
     * Injected with both named submit flows, and passes the SchedulerProvider's main and IO
     * schedulers to Imp, since Imp takes plain Schedulers.
     */
    @Named
    class Factory @Inject constructor(
        @Named("leaveRequestFlow") private val leaveRequestFlow: AbsenceSubmitter,
        @Named("defaultRequestFlow") private val defaultRequestFlow: AbsenceSubmitter,
        private val summaryRepository: EmployeeRepository,
        private val employeeRepository: AbsenceEmployeesRepository,
        private val absenceTypeRepository: AbsenceTypeRepository,
        private val requestCommandFactory: AbsenceRequestApi,
        private val analytics: AnalyticsTracker,
        private val settings: ProfileStore,
        private val schedulers: SchedulerProvider
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(type: Class<T>): T {

            // Passes only when type is RequestViewModelImpl or one of its supertypes, such as
            // RequestViewModel or ViewModel; any other class fails with an IllegalStateException
            // that has an empty message.
            check(type.isAssignableFrom(RequestViewModelImpl::class.java)) { "" }

            // The cast cannot fail after the check above, because Imp is a RequestViewModelImpl
            // and type is one of its supertypes.
            return Imp(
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
     * Open so that subclasses can override loadAbsenceTypes and read pendingRequest.
     */
    open class Imp(
        private val leaveRequestFlow: AbsenceSubmitter,
        private val defaultRequestFlow: AbsenceSubmitter,
        private val employeeRepository: AbsenceEmployeesRepository,
        private val summaryRepository: EmployeeRepository,
        private val absenceTypeRepository: AbsenceTypeRepository,
        private val requestCommandFactory: AbsenceRequestApi,
        private val analytics: AnalyticsTracker,
        settings: ProfileStore,
        mainScheduler: Scheduler,
        ioScheduler: Scheduler
    ) : RequestViewModelImpl() {

        /**
         * The role flags and userId are read once, at construction. A missing profile makes both
         * flags false and userId Int.MIN_VALUE, and a later profile change is not seen by this
         * instance.
         */
        private val isApprover: Boolean = settings.employeeProfile?.let(ProfileHelper::isAdminOrManager) ?: false
        private val hasRestrictedAccess: Boolean = settings.employeeProfile?.let(ProfileHelper::isManagerOfTeam) ?: false
        private val userId: Int = settings.employeeProfile?.employeeId ?: Int.MIN_VALUE

        /**
         * Each value below is a MutableLiveData written with postValue, so the callbacks may run
         * on any thread. When several posts land before the main thread runs, observers see only
         * the last one.
         */
        override val validationErrors = MutableLiveData<AbsencePolicy>()
        override val startDateErrors = MutableLiveData<AbsencePolicy>()
        override val endDateErrors = MutableLiveData<AbsencePolicy>()
        override val isSubmitting = MutableLiveData<Boolean>()
        override val loading = MutableLiveData(false)
        override val showSearch = MutableLiveData(false)
        override val message = MutableLiveData<RequestViewModel.Message?>(null)
        /**
         * Each pair holds a visibility flag and an optional label resource. The primary action
         * starts hidden with no label, and populate shows it with Confirm once a request has been
         * built.
         */
        override val primaryActionState = MutableLiveData<Pair<Boolean, Int?>>(false to null)
        override val secondaryActionState = MutableLiveData<Pair<Boolean, Int?>>(false to null)
        override val dayCountDisplay = MutableLiveData<Pair<Boolean, Int?>>(false to null)
        override val dayCountState = MutableLiveData<Pair<Boolean, Int?>>(false to null)
        override val titleRes = MutableLiveData<Int?>()
        override val subtitleRes = MutableLiveData<Int?>()
        override val hintRes = MutableLiveData<Int?>()
        override val showConfirm = MutableLiveData(true)
        override val confirmEnabled = MutableLiveData(true)
        override val footerRes = MutableLiveData<Int?>()
        override val countRes = MutableLiveData<Int?>()
        override val dateRange = MutableLiveData<Pair<LocalDate, LocalDate>>()
        override val showDateSelector = MutableLiveData(false)
        override val dayCountPair = MutableLiveData<Pair<Int, Int>>()
        /**
         * The conflict list travels with the two points it was worked out for, so the view can
         * show which range clashes.
         */
        override val conflicts = MutableLiveData<Pair<List<Conflict>, Pair<Absence.Point, Absence.Point>>>()
        override val formMessage = MutableLiveData<Pair<Int, List<String>>>()
        /**
         * Holds the type to preselect and the option list. The list posted from populate pairs
         * every type with a null BaseAbsence.
         */
        override val absenceTypeOptions = MutableLiveData<Pair<AbsenceType?, List<Pair<AbsenceType, BaseAbsence?>>>>()
        override val searchState = MutableLiveData<SearchView.SearchState>()
        override val remainingDuration = MutableLiveData<Duration>()
        override val requestedDuration = MutableLiveData<Duration>()
        override val balanceDuration = MutableLiveData<Duration>()
        override val totalDuration = MutableLiveData<Duration>()
        override val selectedDate = MutableLiveData<LocalDate>()
        override val showProgress = MutableLiveData<Boolean>()
        override val workingTimePattern = MutableLiveData<WorkingTimePattern>()
        override val pointsWithFlag = MutableLiveData<Triple<Absence.Point, Absence.Point, Boolean>>()
        override val title = MutableLiveData<String>()
        override val documents = MutableLiveData<List<MedicalDocument>>(emptyList())
        override val rewardOptions = MutableLiveData<List<Pair<Float, String>>>(emptyList())
        override val selectedReward = MutableLiveData<Pair<PayEntry, Boolean>>()
        override val note = MutableLiveData<String>()
        override val allowEdit = MutableLiveData(true)
        override val showDocuments = MutableLiveData(false)
        override val showDetails = MutableLiveData(true)
        override val hasChanges = MutableLiveData(false)
        override val durationState = MutableLiveData<DurationState>()
        override val selectedText = MutableLiveData<String>()
        override val showDates = MutableLiveData(true)
        override val showDurations = MutableLiveData(true)
        override val errorRes = MutableLiveData<Int?>()
        override val isBusy = MutableLiveData(false)
        override val absenceOptions = MutableLiveData<List<Pair<AbsenceType, BaseAbsence>>>()

        /**
         * Fixed at true in this class, whatever the form holds.
         */
        override val isRequestValid = true

        override val error = MutableLiveData<Throwable>()

        /**
         * Subscriptions made here run with the main and IO schedulers. The helper's error handler
         * posts to error, which showError and handleThrowable also feed.
         */
        override val subscriptionHelper: SubscriptionHelper = SubscriptionHelper.create(
            mainScheduler,
            ioScheduler
        ) { throwable -> error.postValue(throwable) }

        /**
         * PublishSubjects replay nothing, so an event sent before a subscriber attaches is lost.
         * clickEvents fires once for each debounced employee, and clearFormEvents fires from
         * clearForm, cancel, decline and delete.
         */
        override val clickEvents: Subject<Unit> = PublishSubject.create()
        override val refreshEvents: Subject<Unit> = PublishSubject.create()
        override val submitEvents: Subject<Unit> = PublishSubject.create()
        override val clearFormEvents: Subject<Unit> = PublishSubject.create()

        override val showConflicts = MutableLiveData(false)
        override val canSubmit = MutableLiveData(false)
        override val dateValid = MutableLiveData(true)
        override val submitEnabled = MutableLiveData(true)
        override val iconRes = MutableLiveData<Int>()
        override val startPoint = MutableLiveData<AbsencePolicy>()
        override val endPoint = MutableLiveData<AbsencePolicy>()
        override val summaryPoint = MutableLiveData<AbsencePolicy>()
        override val navigationEvent = MutableLiveData<DurationState>()
        /**
         * Starts with the config for no type, and then follows each entry that populate receives.
         */
        override val absenceConfig = MutableLiveData(AbsenceConfig.forType(null))
        override val selectedDuration = MutableLiveData<Pair<Boolean, Duration?>>()
        // A new request has nothing saved to cancel or decline, so both buttons start hidden.
        override val cancelButtonState = MutableLiveData<Pair<Boolean, Int?>>(false to null)
        override val declineButtonState = MutableLiveData<Pair<Boolean, Int?>>(false to null)
        // The reward picker's own visibility follows absenceConfig until a subclass posts here.
        override val payRateEnabled = MutableLiveData<Boolean>()
        override val payRateVisible = MutableLiveData<Boolean>()
        override val editOvertimeWarning = MutableLiveData(false)
        override val fitNoteUrl = MutableLiveData<String?>()
        // The validation steps name the field to fix through showHintRes.
        override val invalidFieldId = hintRes

        /**
         * Holds the latest request built by the submit flow, and each new one replaces it. submit
         * does nothing while it is null. It is still set after a successful submit, so a second
         * call sends the same request again.
         */
        protected var pendingRequest: AbsenceRequest? = null
        /**
         * Set from a Fixed starting type in initialise, and posted as the preselection with the
         * next loaded type list only. It is then cleared, so later employee changes preselect
         * nothing.
         */
        private var selectedAbsenceType: AbsenceType? = null

        /**
         * Does nothing in this view model.
         */
        override fun dismiss() {

        }

        override fun clearForm() {
            // Only current subscribers of clearFormEvents react; if nobody has subscribed yet, the
            // event is lost.
            clearFormEvents.onNext(Unit)

        }

        override fun showNote(note: String?) {
            // The flows pass the sickness record's own link here, which is where a fit note is
            // requested.
            fitNoteUrl.postValue(note)

        }

        /**
         * Every stream is supplied by the form, and each one is subscribed through
         * subscriptionHelper.
         */
        override fun populate(
            employees: Observable<EmployeeSummary>,
            entries: Observable<Pair<AbsenceType, BaseAbsence?>>,
            payEntries: Observable<PayEntry>,
            points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
            durations: Observable<Pair<Duration, Duration>>,
            documents: Observable<List<MedicalDocument>>,
            reward: Observable<String>
        ) {

            // Every type change picks the optional sections the form shows.
            subscriptionHelper.subscribe(entries, { (type, _) -> absenceConfig.postValue(AbsenceConfig.forType(type)) })

            // With debounce, an employee is used only after 300 ms without a newer one. For
            // example, picks at 0, 100 and 200 ms load types only for the third, at about 500 ms.
            // flatMap keeps earlier loads running, so their lists post in the order in which they
            // finish.
            subscriptionHelper.subscribeObservable(
                employees
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .doOnNext {
                        clickEvents.onNext(Unit)
                        // isSubmitting stays true while types load, and is cleared when the list
                        // arrives.
                        isSubmitting.postValue(true)
                    }
                    .flatMap { employee -> loadAbsenceTypes(employee) }
            , { types ->
                val options = types.map { type -> type to null }
                absenceTypeOptions.postValue(selectedAbsenceType to options)
                isSubmitting.postValue(false)
                selectedAbsenceType = null
            })

            // Each request the pipeline builds replaces pendingRequest and shows the Confirm
            // action. Nothing here hides that action again.
            subscriptionHelper.subscribeObservable(
                buildRequestPipeline(employees, entries, payEntries, points, durations, documents, reward)
            , { result ->
                pendingRequest = result
                primaryActionState.postValue(true to R.string.Confirm)
            })
        }

        /**
         * Approvers get the employees loaded for PLANNED_ABSENCE as EmployeesLoaded, and other
         * users get their own summary as EmployeeSelected. Any args other than Fixed clear the
         * starting type.
         */
        override fun initialise() {
            selectedAbsenceType = (args as? RequestViewModel.Args.Fixed)?.startingType
            // Starting from Single.just keeps the choice between the two loads inside the chain,
            // so a failure in either load goes to the helper's error handler.
            subscriptionHelper.subscribeSingle(
                Single.just(isApprover).flatMap { approver ->
                    if (approver) loadEmployees() else loadEmployeeSummary()
                }
            , {
                searchState.postValue(it)
            })
        }

        override fun submit() {

            val selected = pendingRequest ?: return

            // Holiday maps to requestHolidayAbsence, Other to requestAbsence, Sickness to
            // requestSicknessAbsence, Lateness to requestLateness, Toil to requestToil and
            // Overtime to requestOvertime. Any other subtype gives null, and submit returns
            // without logging or sending anything.
            val channel = when (selected) {
                is AbsenceRequest.Holiday -> buildCreateCommand(selected)
                is AbsenceRequest.Other -> buildCancelCommand(selected)
                is AbsenceRequest.Sickness -> buildPatchCommand(selected)
                is AbsenceRequest.Lateness -> buildUpdateCommand(selected)
                is AbsenceRequest.Toil -> buildDeleteCommand(selected)
                is AbsenceRequest.Overtime -> buildRetryCommand(selected)
                else -> null
            } ?: return

            // Logged before the command runs, so a submit that then fails is still counted.
            analytics.logEvent(AnalyticsEvent.CONFIRM_TICK)

            // On success an info message posts, and a failure posts a ThrowableMessage instead of
            // going to error. The last two callbacks post loading true and then false around the
            // call.
            subscriptionHelper.subscribeCompletable(
                channel,
                {
                    // The text depends on the request type and on hasRestrictedAccess, as worked
                    // out in requestMessageFor.
                    message.postValue(RequestViewModel.Message.InfoMessage(requestMessageFor(selected)))
                },
                { throwable ->
                    message.postValue(RequestViewModel.Message.ThrowableMessage(throwable))
                },
                {
                    loading.postValue(true)
                },
                {
                    loading.postValue(false)
                }
            )
        }

        /**
         * Note, query, text and duration changes are ignored here; the submit flows read the form
         * through the streams given to populate.
         */
        override fun onNoteChanged(note: String?) {

        }

        override fun showCountRes(res: Int?) {
            countRes.postValue(res)
        }

        override fun onQueryChanged(text: String?) {

        }

        override fun showTitleRes(res: Int?) {
            titleRes.postValue(res)
        }

        /**
         * A null error posts null and drops the warnings. For example, (null, ["x"]) clears the
         * message, while (R.string.Confirm, []) shows it with no warnings.
         */
        override fun showFormMessage(error: Int?, warnings: List<String>) {
            formMessage.postValue(error?.let { it to warnings })
        }

        override fun showFooterRes(res: Int?) {
            footerRes.postValue(res)
        }

        override fun setIsBusy(value: Boolean) {
            isBusy.postValue(value)
        }

        override fun showBalanceDuration(duration: Duration?) {
            balanceDuration.postValue(duration)
        }

        override fun showStartDateErrors(errors: AbsencePolicy?) {
            startDateErrors.postValue(errors)
        }

        override fun showSelectedDate(value: LocalDate?) {
            selectedDate.postValue(value)

        }

        override fun showDateRange(value: Pair<LocalDate?, LocalDate?>) {
            val (start, end) = value
            // A range with an open end is not posted; the view keeps its last complete range.
            dateRange.postValue(if (start != null && end != null) start to end else null)
        }

        override fun setDateSelectorVisible(visible: Boolean) {
            showDateSelector.postValue(visible)
        }

        /**
         * The flag is true only for a non-empty list, so a null value or an empty list hides the
         * conflicts.
         */
        override fun showConflicts(value: Pair<List<Conflict>, Pair<Absence.Point, Absence.Point>>?) {
            conflicts.postValue(value)
            showConflicts.postValue(value?.first?.isNotEmpty() == true)
        }

        override fun setProgressVisible(isProgress: Boolean) {
            showProgress.postValue(isProgress)

        }

        override fun showDurationState(state: DurationState) {
            durationState.postValue(state)

        }

        override fun showEndDateErrors(errors: AbsencePolicy?) {
            endDateErrors.postValue(errors)
        }

        override fun showTotalDuration(duration: Duration?) {
            totalDuration.postValue(duration)
            // A calculated total is offered as the selected duration; none turns it off.
            selectedDuration.postValue(duration?.let { true to it })
        }

        override fun setConfirmVisible(visible: Boolean) {
            showConfirm.postValue(visible)
        }

        override fun setConfirmEnabled(enabled: Boolean) {
            confirmEnabled.postValue(enabled)
        }

        override fun setAllowEdit(allow: Boolean) {
            allowEdit.postValue(allow)
        }

        override fun showText(value: String?) {

        }

        override fun showRewardOptions(value: List<Pair<Float, String>>?) {
            rewardOptions.postValue(value)
        }

        override fun showPoints(points: Triple<Absence.Point, Absence.Point, Boolean>?) {
            pointsWithFlag.postValue(points)
        }

        /**
         * A null PayEntry posts nothing, so the previous selection stays on screen.
         */
        override fun updateSelectedReward(value: PayEntry?, isPaid: Boolean) {
            value?.let { selectedReward.postValue(it to isPaid) }

        }

        /**
         * Has the same effect as handleThrowable; both post to error.
         */
        override fun showError(throwable: Throwable?) {
            error.postValue(throwable)
        }

        override fun showWorkingTimePattern(pattern: WorkingTimePattern?) {
            workingTimePattern.postValue(pattern)
        }

        override fun showDayCounts(value: Pair<Int, Int>?) {
            dayCountPair.postValue(value)
        }

        override fun showErrorRes(res: Int?) {
            errorRes.postValue(res)
        }

        override fun showHintRes(res: Int?) {
            hintRes.postValue(res)
        }

        override fun showSubtitleRes(res: Int?) {
            subtitleRes.postValue(res)
        }

        override fun showValidationErrors(errors: AbsencePolicy?) {
            validationErrors.postValue(errors)
        }

        override fun onTextChanged(text: String?) {

        }

        override fun showRemainingDuration(duration: Duration?) {
            remainingDuration.postValue(duration)
        }

        override fun onDurationChanged(duration: Duration?) {

        }

        /**
         * updateDocuments and showDocuments both post to documents, so whichever runs last wins.
         */
        override fun updateDocuments(value: List<MedicalDocument>) {
            documents.postValue(value)

        }

        /**
         * Runs initialise again, which reapplies a Fixed starting type and adds another load of
         * the search state.
         */
        override fun reload() {
            initialise()
        }

        override fun showDocuments(documents: List<MedicalDocument>) {
            this.documents.postValue(documents)
        }

        override fun setDateValid(valid: Boolean) {
            dateValid.postValue(valid)
        }

        override fun setDetailsVisible(isVisible: Boolean) {
            showDetails.postValue(isVisible)
        }

        override fun setDocumentsVisible(visible: Boolean) {
            showDocuments.postValue(visible)
        }

        override fun setLoading(isLoading: Boolean) {
            loading.postValue(isLoading)
        }

        override fun setSearchVisible(visible: Boolean) {
            showSearch.postValue(visible)
        }

        override fun showDuration(duration: Duration?) {
            requestedDuration.postValue(duration)
        }

        override fun showStartPoint(point: AbsencePolicy) {
            startPoint.postValue(point)
        }

        override fun showEndPoint(absencePoint: AbsencePolicy?) {
            endPoint.postValue(absencePoint)
        }

        override fun showSummaryPoint(point: AbsencePolicy) {
            summaryPoint.postValue(point)
        }

        override fun showIconRes(iconRes: Int?) {
            this.iconRes.postValue(iconRes)
        }

        // A message resource alone is shown as the form message, with no format arguments.
        override fun showMessageRes(messageRes: Int?) {
            showFormMessage(messageRes)
        }

        override fun showNavigation(navigation: DurationState) {
            navigationEvent.postValue(navigation)
        }

        // Nothing of a new request is saved yet, so cancelling, declining or deleting it only
        // clears the form. The view models for saved absences send these to the server.
        override fun cancel(reason: String) {
            clearForm()
        }

        override fun decline(reason: String) {
            clearForm()
        }

        override fun delete() {
            clearForm()
        }

        /**
         * Errors that the flows report directly land with the helper's own failures on error.
         */
        override fun handleThrowable(throwable: Throwable) {
            error.postValue(throwable)
        }

        /**
         * Pairs every summary that the stream emits with the one fixed selection. It does not zip
         * two streams, so a single selection yields a pair for each employee emitted after it.
         */
        private fun zipWithSummary(
            summaries: Observable<EmployeeSummary>,
            selected: Pair<AbsenceType, BaseAbsence?>
        ): Observable<Pair<EmployeeSummary, Pair<AbsenceType, BaseAbsence?>>> {
            return summaries.map { summary -> summary to selected }
        }

        private fun buildCreateCommand(item: AbsenceRequest.Holiday): Completable {
            return requestCommandFactory.requestHolidayAbsence(
                item.userId,
                item.url,
                item.dateRange,
                item.deductions,
                item.notes
            )
        }

        private fun buildPatchCommand(item: AbsenceRequest.Sickness): Completable {
            return requestCommandFactory.requestSicknessAbsence(
                item.userId,
                item.url,
                item.dateRange,
                item.duration,
                item.documents,
                item.notes
            )
        }

        private fun buildRetryCommand(item: AbsenceRequest.Overtime): Completable {
            return requestCommandFactory.requestOvertime(
                item.userId,
                item.url,
                item.dateRange,
                item.reward,
                item.notes
            )
        }

        /**
         * Types are fetched by the employee's id as a string, and each emitted list is sorted
         * before the view sees it.
         */
        protected open fun loadAbsenceTypes(summary: EmployeeSummary): Observable<List<AbsenceType>> {
            return absenceTypeRepository.fetchAbsenceTypesSingle(summary.id.toString()).map { types -> sortAbsenceTypes(types) }
        }

        private fun buildUpdateCommand(item: AbsenceRequest.Lateness): Completable {
            return requestCommandFactory.requestLateness(
                item.userId,
                item.url,
                item.localDate,
                item.duration,
                item.notes
            )
        }

        private fun buildCancelCommand(item: AbsenceRequest.Other): Completable {
            return requestCommandFactory.requestAbsence(
                item.userId,
                item.url,
                item.dateRange,
                item.duration,
                item.type,
                item.notes
            )
        }

        private fun buildDeleteCommand(item: AbsenceRequest.Toil): Completable {
            return requestCommandFactory.requestToil(
                item.userId,
                item.url,
                item.dateRange,
                item.duration,
                item.notes
            )
        }

        // Sorted by name first, then stably by the type's order.
        private fun sortAbsenceTypes(types: List<AbsenceType>) =
            types.sortedBy { it.localName.lowercase(Locale.UK) }.sortedBy { it.ordinal }

        /**
         * Unrecognised types are dropped, and each remaining selection fans out over the employee
         * stream. distinctUntilChanged skips a pair equal to the one before it. switchMap disposes
         * the previous flow's stream, so only the flow for the latest employee and type builds
         * requests.
         */
        private fun buildRequestPipeline(
            employees: Observable<EmployeeSummary>,
            entries: Observable<Pair<AbsenceType, BaseAbsence?>>,
            payEntries: Observable<PayEntry>,
            points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
            durations: Observable<Pair<Duration, Duration>>,
            documents: Observable<List<MedicalDocument>>,
            reward: Observable<String>
        ) = entries
            .filter { isKnownAbsenceType(it) }
            .flatMap { zipWithSummary(employees, it) }
            .distinctUntilChanged()
            .switchMap {
                submitRequest(employees, entries, payEntries, points, durations, documents, reward, it)
            }

        // Whether the request is reported as added directly or as sent.
        private fun requestMessageFor(request: AbsenceRequest): Int {
            // For example, a manager with restricted access sees Request_sent for a holiday and
            // Request_added for sickness. Everyone else sees Request_added for all six listed
            // types, and any other subtype gives Request_sent.
            val added = when (request) {
                is AbsenceRequest.Holiday -> !hasRestrictedAccess
                is AbsenceRequest.Lateness, is AbsenceRequest.Sickness -> true
                is AbsenceRequest.Overtime -> !hasRestrictedAccess
                is AbsenceRequest.Toil -> !hasRestrictedAccess
                is AbsenceRequest.Other -> !hasRestrictedAccess
                else -> false
            }
            return if (added) R.string.Request_added else R.string.Request_sent
        }

        /**
         * The chosen flow receives the raw form streams and this view model as its callback
         * target; the selected type is not passed on. For an approver with restricted access, the
         * default flow handles their own id, while the leave flow handles other employees and
         * approvers without that access. Non-approvers always use the default flow.
         */
        private fun submitRequest(
            employees: Observable<EmployeeSummary>,
            entries: Observable<Pair<AbsenceType, BaseAbsence?>>,
            payEntries: Observable<PayEntry>,
            points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
            durations: Observable<Pair<Duration, Duration>>,
            documents: Observable<List<MedicalDocument>>,
            reward: Observable<String>,
            selected: Pair<EmployeeSummary, Pair<AbsenceType, BaseAbsence?>>
        ) = selectSubmitFlow(selected.first)
            .submit(employees, entries, payEntries, points, durations, documents, reward, this)

        // Approvers with restricted access use the default flow for their own requests.
        private fun selectSubmitFlow(selected: EmployeeSummary) =
            if (isApprover && AbsenceFormUtils.isSelf(selected, userId) && hasRestrictedAccess) defaultRequestFlow
            else if (isApprover) leaveRequestFlow
            else defaultRequestFlow

        /**
         * Unrecognized types never reach a submit flow, though they still set absenceConfig in
         * populate.
         */
        private fun isKnownAbsenceType(entry: Pair<AbsenceType, BaseAbsence?>) =
            entry.first !is AbsenceType.Unrecognized

        /**
         * Looks up the current user by userId, so with no profile the lookup uses Int.MIN_VALUE.
         */
        private fun loadEmployeeSummary(): Single<SearchView.SearchState> =
            summaryRepository.getEmployee(userId).map { SearchView.SearchState.EmployeeSelected(it) }

        private fun loadEmployees(): Single<SearchView.SearchState> =
            employeeRepository.loadAbsenceEmployees(AbsenceRequestType.PLANNED_ABSENCE).map {
                // userId goes with the list so that the search view can tell which entry is the
                // current user.
                SearchView.SearchState.EmployeesLoaded(userId, it)
            }
    }
}
