/*
 * Runs one absence or overtime request form, which can be new, edited or read-only, on top of one
 * of four view models. The view model is chosen once from the fragment arguments and bound to the
 * layout. onViewCreated wires each widget to analytics, pickers and dialogs, then hands the
 * widgets' input streams to that view model through populate. The view model's LiveData and event
 * streams come back through attachLiveDataObservers into small apply/show helpers that update the
 * widgets. Two fields carry state between the two directions: pendingDateRangeState bounds date
 * picking and document upload, and pendingMessageResState decides whether save submits or scrolls
 * to a field. injectDependencies must run before the view model is first read, because the view
 * model factories are lateinit.
 */
package features.absence.journey.form

import android.Manifest
import android.animation.LayoutTransition
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import cyrevel.com.cyrevel.R
import app.databinding.RequestFormBinding
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.BooleanArgumentDelegate
import common.ui.ErrorConsumer
import common.ui.FeedbackPopupConfig
import common.ui.FeedbackPopupController
import common.ui.GeneralErrorDialogFactory
import common.ui.NullableSerializableArgDelegate
import common.ui.SnackbarFactory
import common.ui.blink
import common.ui.fadeIn
import common.ui.widgets.AlertDialogFactory
import app.media.CameraCaptureContract
import app.media.DocumentPickerContract
import app.util3.hasPermissions
import app.util3.hideKeyboard
import extensions.loadFileSingleDefault
import app.util3.scrollToView
import app.rotas.dto.LegacyConflictRanges.toDateRange
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.models.LocalDateRange
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.dialogs.AbsencePickerDialogFragment
import features.absence.journey.form.dialogs.ConflictsDialogFragment
import features.absence.journey.form.dialogs.SuccessDialogFragment
import features.absence.journey.form.viewModels.AbsenceRequestViewModel
import features.absence.journey.form.viewModels.ChangeRequestViewModel
import features.absence.journey.form.viewModels.ExtendedRequestViewModel
import features.absence.journey.form.viewModels.RequestViewModel
import features.absence.journey.form.widgets.DatePickerController
import features.absence.journey.form.widgets.SearchView
import features.absence.sickness.document.data.MedicalDocument
import features.absence.toil.ui.CancelDialogFragment
import features.absence.toil.ui.EditOvertimeWarningDialogFragment
import features.eap.ui.EapInfoActivity
import features.oauth2.ui.OAuth2LoginActivity
import features.profile.domain.models.WorkingTimePattern
import features.profile.domain.models.endRangeEnd
import features.profile.domain.models.endRangeStart
import features.profile.domain.models.startRangeEnd
import features.profile.domain.models.startRangeStart
import features.rotas.rotaplus.shareable.TextCreators
import features.rotas.rotaplus.shareable.viewBindings
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import app.absence.request.DurationState
import core.resources.DateProvider
import app.remote.ItemDeleter
import app.remote.ItemRemover

class RequestFormFragment : BaseFragment(R.layout.fragment_request_form) {

    /**
     * Set once from DateProvider during injection and never refreshed. It stays null before
     * injection, in which case the date picker falls back to LocalDate.now().
     */
    private var _today: LocalDate? = null
    /**
     * Used only by requestFitNote, through requireNotNull, which throws IllegalArgumentException
     * if injection has not happened yet.
     */
    private var itemRemover: ItemRemover? = null
    /**
     * Used only by deleteDocumentOf in the companion, through requireNotNull, with the same
     * failure before injection.
     */
    private var itemDeleter: ItemDeleter? = null

    // Id of the form field to scroll to when the save button is pressed
    @IdRes
    private var pendingMessageResState: Int? = null
    /**
     * The four factories are read lazily by the viewModels delegates below. Resolving viewModel
     * before injectDependencies has run fails with UninitializedPropertyAccessException.
     */
    private lateinit var requestFactory: ViewModelProvider.Factory
    private lateinit var editRequestFactory: ViewModelProvider.Factory
    private lateinit var overtimeFactory: ViewModelProvider.Factory
    private lateinit var readOnlyFactory: ViewModelProvider.Factory
    /**
     * Created at injection and nulled in onDestroy. Callers use ?. so feedback calls after destroy
     * do nothing.
     */
    private var feedbackController: FeedbackPopupController? = null
    private var _datePickerController: DatePickerController? = null

    /**
     * Texts and identifier handed to the feedback popup factory in injectDependencies. The popup
     * is shown from the success dialog's first callback.
     */
    private val feedbackConfig = FeedbackPopupConfig(
        scoreQuestion = TextCreators.create(R.string.how_easy_do_you_find_the_new_request),
        lowScoreLabel = TextCreators.create(R.string.Not_useful),
        highScoreLabel = TextCreators.create(R.string.Very_useful),
        commentQuestion = TextCreators.create(R.string.what_could_we_do_to_improve),
        beaconName = "requestFormFeedback",
    )

    /**
     * Read from the fragment arguments under "absence". It is null when the key is missing, which
     * later selects requestViewModel.
     */
    private val absence: RequestViewModel.Args? by NullableSerializableArgDelegate("absence")
    /**
     * Both flags default to false when their argument is absent, so a bare fragment gets the plain
     * request flow.
     */
    private val isOvertime: Boolean by BooleanArgumentDelegate("overtime", false)
    private val readOnly: Boolean by BooleanArgumentDelegate("readOnly", false)

    /**
     * All four view models are declared, but viewModels is lazy. Only the one picked in viewModel
     * below is ever created, and only its factory is called.
     */
    private val requestViewModel: RequestViewModel by viewModels { requestFactory }
    private val editRequestViewModel: ExtendedRequestViewModel by viewModels { editRequestFactory }
    private val overtimeViewModel: AbsenceRequestViewModel by viewModels { overtimeFactory }
    private val readOnlyViewModel: ChangeRequestViewModel by viewModels { readOnlyFactory }

    /**
     * Holds the latest non-null dateRange from the view model. Until the first emission it spans
     * 1999-01-01 to 2999-12-31. It bounds the date picker and the calendar given to the medical
     * document destination.
     */
    private var pendingDateRangeState: Pair<LocalDate, LocalDate> = Pair(LocalDate.of(1999, 1, 1), LocalDate.of(2999, 12, 31))
    private val binding: RequestFormBinding by viewBindings(RequestFormBinding::bind)

    /**
     * Resolved once per fragment instance on first read, and args are assigned only at that
     * moment. The branches are checked in order: readOnly wins over isOvertime, which wins over
     * the kind of args. For example, readOnly=true with overtime=true yields readOnlyViewModel.
     * Args of kind Url or Id without either flag yield editRequestViewModel. Any other args, null
     * included, yield requestViewModel.
     */
    private val viewModel: RequestViewModel by lazy {
        when {
            readOnly -> readOnlyViewModel.apply { args = absence }
            isOvertime -> overtimeViewModel.apply { args = absence }
            // A null absence is neither Url nor Id, so it falls through to the else branch.
            absence.let {
                it is RequestViewModel.Args.Url
                        || it is RequestViewModel.Args.Id
            } -> editRequestViewModel.apply { args = absence }
            else -> requestViewModel.apply { args = absence }
        }
    }

    /**
     * Launchers are registered in property initializers because registerForActivityResult must be
     * called before the fragment is created. Registering later, for example in onViewCreated,
     * would throw.
     */
    private val cameraCaptureLauncher = registerForActivityResult(CameraCaptureContract()) { uri ->
        onDocumentCaptured(uri)
    }
    /**
     * Launched with null input. A null result uri, such as when the user backs out, is ignored by
     * onFilePicked.
     */
    private val takeFile = registerForActivityResult(DocumentPickerContract()) { uri ->
        onFilePicked(uri)
    }
    /**
     * Only a granted result goes on to the camera. A denial ends silently in
     * onCameraPermissionResult.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onCameraPermissionResult(granted)
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.ABSENCE_JOURNEY

    /**
     * After this, the date picker and feedback calls made through ?. become no-ops instead of
     * reaching released controllers.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraPermissionLauncher.unregister()
        cameraCaptureLauncher.unregister()
        takeFile.unregister()
        _datePickerController = null
        feedbackController = null
    }

    /**
     * Method injection that fills every dependency the rest of the fragment reads. It has to
     * complete before onViewCreated, since that resolves viewModel and therefore the lateinit
     * factories.
     */
    @Inject
    fun injectDependencies(
        analytics: AnalyticsTracker,
        feedbackFactory: FeedbackPopupController.FragmentPopupFactory,
        removeItem: ItemRemover,
        deleteItem: ItemDeleter,
        requestViewModelFactory: ViewModelProvider.Factory,
        editRequestViewModelFactory: ViewModelProvider.Factory,
        overtimeViewModelFactory: ViewModelProvider.Factory,
        absenceRequestViewModelFactory: ViewModelProvider.Factory,
        dateProvider: DateProvider,
        datePickerControllerFactory: DatePickerController.DatePickerControllerFactory,
    ) {
        // All analytics calls in this fragment use appAnalytics?., so nothing is logged while it
        // is unset.
        appAnalytics = analytics
        // The controller is tied to this fragment and to the shared subscriptionHelper, so its
        // subscriptions follow the same lifetime as the fragment's own.
        feedbackController = feedbackFactory.createForFragment(
            fragment = this,
            config = feedbackConfig,
            subscriptionHelper = subscriptionHelper,
        )
        itemRemover = removeItem
        itemDeleter = deleteItem
        // All four factory parameters share one type, so the parameter position alone decides
        // which factory backs which view model. Note that readOnlyFactory receives
        // absenceRequestViewModelFactory and serves the ChangeRequestViewModel.
        requestFactory = requestViewModelFactory
        editRequestFactory = editRequestViewModelFactory
        overtimeFactory = overtimeViewModelFactory
        readOnlyFactory = absenceRequestViewModelFactory
        // Captured at injection, so a form left open past midnight keeps the previous day as its
        // limit.
        _today = dateProvider.today
        _datePickerController = datePickerControllerFactory.create(target = this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must be bound and the lifecycle owner set before the observers attach.
        // Without a lifecycleOwner, LiveData used in layout expressions would not refresh the
        // views.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Back handling, observers and the medical document listener are attached before populate
        // runs at the end of this method. Values the view model pushes during initialise or
        // populate therefore already have subscribers.
        registerBackHandler()
        attachLiveDataObservers()
        observeMedicalDocument()

        binding.run {
            eapBanner.onBannerClicked = {
                openEapInfo(it)
            }
            // While the view model reports an invalid field id, save only draws attention to that
            // field. For example, if invalidFieldId emitted the id of the notes view, tapping save
            // scrolls there and blinks it. Once the view model emits null, the same tap calls
            // submit.
            saveButton.setOnClickListenerFixed {
                val invalidFieldId = pendingMessageResState
                if (invalidFieldId != null) {
                    scrollToField(invalidFieldId)
                } else {
                    this@RequestFormFragment.viewModel.submit()
                }
            }
            // Deletion goes through the Yes/No dialog in showDeleteConfirmation; only Yes reaches
            // viewModel.delete().
            absencePicker.onDeleteClicked = {
                showDeleteConfirmation()
            }
            absencePicker.onChangeTypeClicked = { list ->
                showAbsenceTypePicker(list)
            }
            // The widget supplies its current start/end pair. The date picker extension below
            // opens on it, and the chosen day is written back as the start date. The end-date
            // handler does the same for the end date.
            dateTimeSelection.onStartDateSelected = { date ->
                _datePickerController?.show(date, _today) { selectedDate ->
                    dateTimeSelection.setStartDate(selectedDate)
                }
            }
            dateTimeSelection.onEndDateSelected = { date ->
                _datePickerController?.show(date, _today) { selectedDate ->
                    dateTimeSelection.setEndDate(selectedDate)
                }
            }
            // The start-time tap is logged with selection "start" before the picker opens. The
            // picked LocalTime is passed back into the widget; the end-time handler mirrors this
            // with "end".
            dateTimeSelection.onStartTimePressed = { time ->
                appAnalytics?.logEvent(
                    AnalyticsEvent.TIME_SELECT,
                    AnalyticsParameter.SELECTION to "start",
                )
                openTimePicker(
                    title = R.string.Enter_start_time,
                    currentTime = time,
                ) { selectedTime ->
                    dateTimeSelection.setStartTime(selectedTime)
                }
            }
            dateTimeSelection.onEndTimePressed = { time ->
                appAnalytics?.logEvent(
                    AnalyticsEvent.TIME_SELECT,
                    AnalyticsParameter.SELECTION to "end",
                )
                openTimePicker(
                    title = R.string.Enter_end_time,
                    currentTime = time,
                ) { selectedTime ->
                    dateTimeSelection.setEndTime(selectedTime)
                }
            }
            // The day-option handlers only log analytics. Any state change happens inside the
            // widget.
            dateTimeSelection.onStartDayOptionPressed = {
                appAnalytics?.logEvent(
                    AnalyticsEvent.DAY_OPTION_SELECT,
                    AnalyticsParameter.SELECTION to "start",
                )
            }
            dateTimeSelection.onEndDayOptionPressed = {
                appAnalytics?.logEvent(
                    AnalyticsEvent.DAY_OPTION_SELECT,
                    AnalyticsParameter.SELECTION to "end",
                )
            }

            // The time fields start at 09:00–17:00. An emitted working time pattern later narrows
            // the allowed start and end times through applyWorkingTimePattern.
            dateTimeSelection.timeRange = defaultTimeRange
            dateTimeSelection.timeRange = defaultTimeRange
            // Only logs the new switch state as "on" or "off". The switch value itself reaches the
            // view model through the widget's own streams.
            dateTimeSelection.onGoingSwitchPressed = { isOn ->
                val label = if (isOn) "on" else "off"
                appAnalytics?.logEvent(
                    AnalyticsEvent.SICKNESS_ONGOING_TAB,
                    AnalyticsParameter.TOGGLE to label,
                )
            }
            // Enabling CHANGING makes child size changes animate over 350 ms. Sections shown or
            // hidden by the observers then resize smoothly rather than jumping.
            container.layoutTransition.run {
                enableTransitionType(LayoutTransition.CHANGING)
                setDuration(350)
            }

            // Opens the document picker. The result flows through onFilePicked, which loads the
            // file and then navigates to the upload destination.
            sicknessDocuments.onFileButtonPressed = {
                appAnalytics?.logEvent(
                    AnalyticsEvent.SICKNESS_OPEN,
                    AnalyticsParameter.OPEN to "phone_files",
                )
                takeFile.launch(null)
            }
            // With camera permission already held, capture starts at once. Otherwise the
            // permission is requested first, and onCameraPermissionResult starts capture only if
            // it is granted.
            sicknessDocuments.onCameraButtonPressed = {
                if (hasPermissions(Manifest.permission.CAMERA)) {
                    cameraCaptureLauncher.launch(null)
                } else {
                    appAnalytics?.logEvent(
                        AnalyticsEvent.SICKNESS_OPEN,
                        AnalyticsParameter.OPEN to "camera",
                    )
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            // The document's delete link is wrapped in a DeleteDocumentAction together with this
            // fragment, the widget and the document. That action runs only if the user confirms in
            // the dialog.
            sicknessDocuments.onDeleteConfirm = {
                showDeleteDocumentConfirmation(DeleteDocumentAction(this@RequestFormFragment, it.links.delete.orEmpty(), sicknessDocuments, it))
            }
            // Opens the existing document on the shared medical document destination, bounded by
            // the current pendingDateRangeState.
            sicknessDocuments.onDocumentClicked = { documentModel ->
                openDocumentOf(pendingDateRangeState, documentModel)
            }
            sicknessDocuments.onRequestFitNoteClicked = { selection ->
                appAnalytics?.logEvent(
                    AnalyticsEvent.SICKNESS_REQUEST_FIT_NOTE,
                )
                requestFitNote(selection)
            }

            // initialise runs before populate. populate then receives every widget's input stream:
            // employee, absence type, pay entry, date points, durations, documents and note. The
            // view model derives its state from these streams, and the observers above render that
            // state back into the same widgets.
            this@RequestFormFragment.viewModel.initialise()
            this@RequestFormFragment.viewModel.populate(
                employee = searchView.getSelections(),
                absenceType = absencePicker.selectionChanges(),
                payEntry = overtimeRewardPicker.rewardSubjectValues,
                points = dateTimeSelection.getDateRangeStream(),
                durations = durationSelection.durationStream,
                documents = sicknessDocuments.getDocumentsSubject(),
                note = notesView.textChanges,
            )
            // The reward picker callbacks only record analytics. Reward and pay-rate values reach
            // the view model through rewardSubjectValues given to populate.
            overtimeRewardPicker.run {
                onToilPressed = {
                    appAnalytics?.logEvent(
                        AnalyticsEvent.OVERTIME_REWARD_TOIL,
                    )
                }
                onPaidPressed = {
                    appAnalytics?.logEvent(
                        AnalyticsEvent.OVERTIME_REWARD_PAID,
                    )
                }
                onPayRateSelected = {
                    appAnalytics?.logEvent(
                        AnalyticsEvent.OVERTIME_PAY_RATE,
                    )
                }
                onHourPressed = {
                    appAnalytics?.logEvent(
                        AnalyticsEvent.OVERTIME_LENGTH_HOUR_TAP,
                    )
                }
                onMinutePressed = {
                    appAnalytics?.logEvent(
                        AnalyticsEvent.OVERTIME_LENGTH_MINUTE_TAP,
                    )
                }
            }
            notesView.onNotesSelected = {
                appAnalytics?.logEvent(
                    AnalyticsEvent.NOTES_SELECT,
                )
            }
        }
    }

    /**
     * Looks the field up inside scrollView, so the id must belong to a view under it. The field
     * blinks with blink(1000L, 2) while the scroll view brings it into sight.
     */
    private fun scrollToField(@IdRes id: Int) {
        val field = binding.scrollView.findViewById<View>(id)
        field.blink(1000L, 2)
        binding.scrollView.scrollToView(field)
    }

    /**
     * The callback is enabled from the start and tied to viewLifecycleOwner, so it intercepts
     * every back press while the view exists. A request the view model reports as valid asks for
     * confirmation before leaving. Otherwise the whole activity finishes at once, not just this
     * fragment.
     */
    private fun registerBackHandler() {
        activity?.onBackPressedDispatcher.also {
            it?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (viewModel.isRequestValid) {
                            showConfirmExit()
                        } else {
                            activity?.finish()
                        }
                    }
                },
            )
        }
    }

    /**
     * Another destination can hand back a MedicalDocument by setting it under "medical" on this
     * back stack entry's SavedStateHandle. Each value observed there is added to the documents
     * widget.
     */
    private fun observeMedicalDocument() {
        findNavController().run {
            currentBackStackEntry?.savedStateHandle?.getLiveData<MedicalDocument>("medical")?.observe(viewLifecycleOwner) {
                binding.sicknessDocuments.addDocument(it)
            }
        }
    }

    /**
     * The dialog receives type/absence pairs. The chosen pair becomes the picker's selection, and
     * the type key is logged under ABSENCE_TYPE.
     */
    private fun showAbsenceTypePicker(list: List<Pair<AbsenceType, BaseAbsence?>>) {
        AbsencePickerDialogFragment.newInstance()
            .setItems(list)
            .setCallback {
                binding.absencePicker.selected = it
                appAnalytics?.logEvent(
                    AnalyticsEvent.SELECT_ABSENCE,
                    AnalyticsParameter.ABSENCE_TYPE to it.first.key,
                )
            }
            .show(childFragmentManager, "types")
    }

    /**
     * The reason typed in the dialog is passed to viewModel.cancel; dismissing the dialog leaves
     * the request untouched.
     */
    private fun showConfirmCancellation() {
        CancelDialogFragment.create()
            .setLabels(
                title = R.string.Cancelling_absence,
                hint = R.string.reason_for_being_cancelled,
                button = R.string.Cancel,
            )
            .setCallback {
                viewModel.cancel(it)
            }
            .show(childFragmentManager, "cancel")
    }

    /**
     * LiveData observers are bound to viewLifecycleOwner, so they stop with the view. The two Rx
     * streams go through subscriptionHelper instead. Unqualified calls inside this run block
     * resolve against the view model first.
     */
    private fun attachLiveDataObservers() {
        viewModel.run {
            // One config emission toggles the documents, reward and notes sections and sets the
            // minute step of the time fields.
            absenceConfig.observe(viewLifecycleOwner) { config ->
                binding.sicknessDocuments.isVisible = config.showSicknessDocuments
                binding.dateTimeSelection.minuteStep = config.minuteStep
                binding.overtimeRewardPicker.isVisible = config.showOvertimeReward
                binding.notesView.isVisible = config.showNotes
            }
            searchState.observe(viewLifecycleOwner) { state ->
                applySearchConfig(state)
            }
            // Each emission of clickEvents hides the soft keyboard.
            this@RequestFormFragment.subscriptionHelper.subscribeObservable(clickEvents, {
                activity?.hideKeyboard()
            })

            // A clear-form event empties the absence picker. It then resets title, subtitle, icon,
            // duration, day counts, error, end point and note to null, shows details and turns
            // loading off.
            this@RequestFormFragment.subscriptionHelper.subscribeObservable(clearFormEvents, {
                binding.absencePicker.clear()
                showTitleRes(stringRes = null)
                showSubtitleRes(stringRes = null)
                showIconRes(iconRes = null)
                showDuration(duration = null)
                showDayCounts(duration = null)
                showError(throwable = null)
                showEndPoint(absencePoint = null)
                setDetailsVisible(isVisible = true)
                showNote(note = null)
                setLoading(isLoading = false)
            })
            // Each emission carries the conflict list together with the date range it was computed
            // for.
            conflicts.observe(viewLifecycleOwner) { pair ->
                updateConflicts(pair.first, pair.second)
            }
            showDurations.observe(viewLifecycleOwner) { isVisible ->
                applyDurationVisibility(isVisible)
            }
            selectedDuration.observe(viewLifecycleOwner) { pair ->
                applyDurationSelection(pair)
            }
            // Stores the range for the date picker and document calendar. Null emissions keep the
            // previous range.
            dateRange.observe(viewLifecycleOwner) { pair ->
                storeDateRange(pair)
            }

            error.observe(viewLifecycleOwner) { throwable ->
                handleError(throwable)
            }

            message.observe(viewLifecycleOwner) { message ->
                handleSubmitResult(message)
            }

            workingTimePattern.observe(viewLifecycleOwner) { pattern ->
                applyWorkingTimePattern(pattern)
            }
            rewardOptions.observe(viewLifecycleOwner) { options ->
                binding.overtimeRewardPicker.payRates = options
            }

            remainingDuration.observe(viewLifecycleOwner) { duration ->
                applyStartDuration(duration)
            }
            requestedDuration.observe(viewLifecycleOwner) { duration ->
                applyEndDuration(duration)
            }

            documents.observe(viewLifecycleOwner) { list ->
                applySicknessDocuments(list)
            }

            // showDates and showDocuments both drive infoView, so whichever emitted last decides
            // its visibility.
            showDates.observe(viewLifecycleOwner) { show ->
                applyInfoVisibility(show)
            }
            showDocuments.observe(viewLifecycleOwner) { show ->
                applyInfoVisibility(show)
            }

            // An emission whose option is null leaves the reward picker as it is.
            selectedReward.observe(viewLifecycleOwner) { optionAmountPair ->
                val option = optionAmountPair.first
                if (option != null) {
                    binding.overtimeRewardPicker.updateFromReward(option, optionAmountPair.second)
                }
            }

            // Cancel and decline both configure submitButton, so whichever state emitted last owns
            // its click listener and label.
            cancelButtonState.observe(viewLifecycleOwner) { stateLabelPair ->
                applyCancelButton(stateLabelPair)
            }
            declineButtonState.observe(viewLifecycleOwner) { stateLabelPair ->
                applyDeclineButton(stateLabelPair)
            }

            // overtimeRewardPicker.isEnabled is also set by payRateEnabled below, and the later
            // emission of the two wins.
            allowEdit.observe(viewLifecycleOwner) { isEnabled ->
                applyEditingEnabled(isEnabled)
            }
            payRateEnabled.observe(viewLifecycleOwner) {
                applyPayRateEnabled(it)
            }
            payRateVisible.observe(viewLifecycleOwner) { visible ->
                applyPayRateVisibility(visible)
            }
            // When true, a warning dialog appears; confirming it calls submit again. A false value
            // does nothing.
            editOvertimeWarning.observe(viewLifecycleOwner) { show ->
                showEditWarningIfNeeded(show)
            }

            fitNoteUrl.observe(viewLifecycleOwner) { url ->
                applyFitNoteUrl(url)
            }
            // Keeps the id that the save button checks; null re-enables submitting.
            invalidFieldId.observe(viewLifecycleOwner) { id ->
                storePendingMessageRes(id)
            }

            // A non-null list opens the absence type picker directly; null is ignored.
            absenceOptions.observe(viewLifecycleOwner) { list ->
                showAbsenceTypePickerIfAny(list)
            }
        }
    }

    /**
     * Calls removeItem with the selected value and shows a confirmation snackbar only when the
     * Completable completes.
     */
    private fun requestFitNote(selection: String) {
        subscriptionHelper.subscribeCompletable(requireNotNull(itemRemover).removeItem(selection), {
            SnackbarFactory.showSnackbarRes(requireView(), R.string.Fit_note_requested)
        })
    }

    /**
     * Opens the info activity with the section name and the self flag taken from the banner's
     * DurationState.
     */
    private fun openEapInfo(eapState: DurationState) {
        val intent = EapInfoActivity.createIntent(
            requireContext(),
            sectionName = eapState.sectionName,
            isSelf = eapState.isForSelf,
        )
        startActivity(intent)
    }

    /**
     * No only closes the dialog. Yes finishes the whole activity, so unsaved input is dropped.
     */
    private fun showConfirmExit() {
        AlertDialogFactory.createAlertDialogBuilder(requireContext())
            .setTitle(R.string.Confirm)
            .setMessage(R.string.are_you_sure_you_want_to_exit_all_changes_lost)
            .setNegativeButton(R.string.No) { _, _ -> }
            .setPositiveButton(R.string.Yes) { _, _ ->
                finishOnExit()
            }.show()
    }

    /**
     * The decline reason from the dialog goes to viewModel.decline, mirroring
     * showConfirmCancellation.
     */
    private fun showConfirmDecline() {
        CancelDialogFragment.create()
            .setLabels(
                title = R.string.Decline_Absence,
                hint = R.string.reason_for_being_declined,
                button = R.string.Decline,
            )
            .setCallback {
                viewModel.decline(it)
            }
            .show(childFragmentManager, "decline")
    }

    private fun showDeleteConfirmation() {
        AlertDialogFactory.createAlertDialogBuilder(requireContext())
            .setTitle(R.string.Confirm)
            .setMessage(R.string.are_you_sure_you_want_to_delete)
            .setNegativeButton(R.string.No) { _, _ -> }
            .setPositiveButton(R.string.Yes) { _, _ ->
                viewModel.delete()
            }.show()
    }

    /**
     * A generic Yes/No dialog; onConfirm runs only on Yes, and No only closes it.
     */
    private fun showDeleteDocumentConfirmation(onConfirm: () -> Unit) {
        AlertDialogFactory.createAlertDialogBuilder(requireContext())
            .setTitle(R.string.Confirm)
            .setMessage(R.string.are_you_sure_you_want_to_delete_document)
            .setNegativeButton(R.string.No) { _, _ -> }
            .setPositiveButton(R.string.Yes) { _, _ ->
                onConfirm()
            }.show()
    }

    /**
     * Confirming runs onConfirm. Cancelling only logs CANCEL_REASON, so the pending submit is
     * dropped.
     */
    private fun showEditOvertimeWarning(onConfirm: () -> Unit) {
        EditOvertimeWarningDialogFragment.create()
            .setOnConfirm(onConfirm)
            .setOnCancel {
                appAnalytics?.logEvent(AnalyticsEvent.CANCEL_REASON)
            }
            .show(childFragmentManager, "warning")
    }

    /**
     * Only InfoMessage gets the success animation. Warning, Success and Error messages all show
     * the cancel animation with their own text. For example, a WarningMessage with messageRes
     * R.string.X shows lottie_cancel and X. A ThrowableMessage is handed back to the view model,
     * and null does nothing.
     */
    private fun handleSubmitResult(message: RequestViewModel.Message?) {
        when (message) {
            is RequestViewModel.Message.InfoMessage -> {
                showSuccessDialog(messageRes = message.messageRes)
            }

            is RequestViewModel.Message.ThrowableMessage -> {
                viewModel.handleThrowable(message.throwable)
            }

            is RequestViewModel.Message.WarningMessage -> {
                showSuccessDialog(message.messageRes, true)
            }

            is RequestViewModel.Message.SuccessMessage -> {
                showSuccessDialog(message.messageRes, true)
            }

            is RequestViewModel.Message.ErrorMessage -> {
                showSuccessDialog(message.messageRes, true)
            }

            null -> Unit
        }
    }

    /**
     * isCancellation picks the cancel or success animation, and a null messageRes falls back to
     * successfully_added. The first callback logs GIVE_FEEDBACK, then shows the feedback popup and
     * finishes the activity once that popup completes. The second callback finishes the activity
     * directly.
     */
    private fun showSuccessDialog(
        @StringRes messageRes: Int? = null,
        isCancellation: Boolean = false,
    ) {
        val lottieRes = if (isCancellation) {
            R.raw.lottie_cancel
        } else {
            R.raw.lottie_success_2
        }
        SuccessDialogFragment.newInstance()
            .configure(
                lottieRes,
                messageRes ?: R.string.successfully_added,
                {
                    appAnalytics?.logEvent(AnalyticsEvent.GIVE_FEEDBACK)
                    feedbackController?.showPopup {
                        finishOnExit()
                    }
                },
                {
                    activity?.finish()
                },
            )
            .show(childFragmentManager, "Success!")
    }

    /**
     * A null pattern leaves the current start and end bounds in place. A pattern sets both ranges
     * from its start-range and end-range helpers.
     */
    private fun applyWorkingTimePattern(pattern: WorkingTimePattern?) {
        binding.apply {
            if (pattern != null) {
                dateTimeSelection.minMaxStartTime = (
                    pattern.startRangeStart() to
                            pattern.startRangeEnd()
                )
                dateTimeSelection.minMaxEndTime = (
                    pattern.endRangeStart() to
                            pattern.endRangeEnd()
                )
            }
        }
    }

    /**
     * The picker opens in keyboard mode with a 24-hour format, prefilled from currentTime. For
     * example, 09:30 opens as hour 9, minute 30, and entering 14:05 and confirming delivers
     * LocalTime.of(14, 5). Dismissing the picker calls nothing.
     */
    private fun openTimePicker(
        @StringRes title: Int,
        currentTime: LocalTime,
        onTimeSelected: (LocalTime) -> Unit,
    ) {
        val timePicker = MaterialTimePicker.Builder()
            .setTheme(R.style.TimePickerDialogTheme)
            .setTitleText(title)
            .setHour(currentTime.hour)
            .setMinute(currentTime.minute)
            .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .build()
        timePicker.addOnPositiveButtonClickListener {
            onTimeSelected(LocalTime.of(timePicker.hour, timePicker.minute))
        }

        timePicker.show(childFragmentManager, "timePicker")
    }

    /**
     * remainingDuration fills the first slot of setDurations and requestedDuration the second.
     * Each call passes null for the slot it does not own.
     */
    private fun applyStartDuration(duration: Duration?) {
        binding.durationSelection.setDurations(duration to null)
    }

    private fun applyEndDuration(duration: Duration?) {
        binding.durationSelection.setDurations(null to duration)
    }

    /**
     * The destination receives the file uri under "uri" and the allowed calendar span under
     * "minMaxCalendar" as a LocalDateRange. For example, a stored pair of 2024-03-01 and
     * 2024-03-10 becomes LocalDateRange(2024-03-01, 2024-03-10).
     */
    private fun navigateToUpload(
        dateRange: Pair<LocalDate, LocalDate>,
        uri: Uri,
    ) {
        val (start, end) = dateRange
        navigateTo(
            R.id.action_requestFormFragment_to_medicalDocumentDialogFragment,
            bundleOf(
                "uri" to uri,
                "minMaxCalendar" to LocalDateRange(start, end),
            ),
        )
    }

    /**
     * Same destination and calendar bounds as navigateToUpload, but an existing document is passed
     * under "document" instead of a file uri.
     */
    private fun openDocumentOf(
        dateRange: Pair<LocalDate, LocalDate>,
        document: MedicalDocument,
    ) {
        val (start, end) = dateRange
        navigateTo(
            R.id.action_requestFormFragment_to_medicalDocumentDialogFragment,
            bundleOf(
                "document" to document,
                "minMaxCalendar" to LocalDateRange(start, end),
            ),
        )
    }

    /**
     * Navigation goes through the activity's nav_host_fragment found by id, rather than through
     * findNavController on this fragment.
     */
    private fun navHostFragment(): NavHostFragment =
        requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun navigateTo(@IdRes id: Int, bundle: Bundle) {
        navHostFragment().navController.navigate(id, bundle)
    }

    private fun applySicknessDocuments(list: List<MedicalDocument>) {
        binding.sicknessDocuments.addDocuments(list)
    }

    /**
     * A null uri ends here. Otherwise the file is loaded through loadFileSingleDefault, and the
     * resulting uri is uploaded with the date range stored at the moment loading succeeds.
     */
    private fun onFilePicked(uri: Uri?) {
        if (uri != null) {
            subscriptionHelper.subscribeSingle(uri.loadFileSingleDefault(requireContext()), { fileUri ->
                navigateToUpload(pendingDateRangeState, fileUri)
            })
        }
    }

    /**
     * A captured photo skips the loading step and goes straight to upload with the current date
     * range.
     */
    private fun onDocumentCaptured(uri: Uri?) {
        if (uri != null) {
            pendingDateRangeState.run {
                navigateToUpload(
                    dateRange = this,
                    uri = uri,
                )
            }
        }
    }

    private fun applyDurationVisibility(isVisible: Boolean) {
        binding.durationSelection.isVisible = isVisible
    }

    /**
     * The conflict count is refreshed, and the tap handler is replaced so it captures this
     * emission's list and range. A later tap therefore always shows the latest conflicts.
     */
    private fun updateConflicts(
        conflicts: List<Conflict>,
        dateRange: Pair<Absence.Point, Absence.Point>,
    ) {
        binding.dateTimeSelection.run {
            setConflictCount(conflicts.size)
            onConflictsSelected = {
                showConflicts(conflicts, dateRange)
            }
        }
    }

    /**
     * Only the dates of the two points reach the dialog; their times are dropped.
     */
    private fun showConflicts(
        conflicts: List<Conflict>,
        dateRange: Pair<Absence.Point, Absence.Point>,
    ) {
        appAnalytics?.logEvent(AnalyticsEvent.SHOW_CONFLICTS)
        ConflictsDialogFragment.newInstance()
            .setDateRange(dateRange.first.date to dateRange.second.date)
            .setConflicts(conflicts)
            .show(childFragmentManager, "conflicts")
    }

    /**
     * The pair is (shown, label). For example, (true, R.string.X) extends the button with X,
     * (true, null) hides it with animation, and (false, anything) shrinks it away. The click
     * listener is replaced on every emission, even when the button ends up hidden.
     */
    private fun applyCancelButton(stateLabelPair: Pair<Boolean, Int?>) {
        binding.submitButton.run {
            setOnClickListenerFixed {
                showConfirmCancellation()
            }
            if (stateLabelPair.first) {
                if (stateLabelPair.second == null) {
                    hideWithAnimation()
                } else {
                    // The !! cannot fail, since the check just above rules out null.
                    showWithExtend(stateLabelPair.second!!)
                }
            } else {
                hideWithShrink()
            }
        }
    }

    /**
     * Same (shown, label) handling as applyCancelButton, but on the same submitButton the click
     * opens the decline dialog.
     */
    private fun applyDeclineButton(stateLabelPair: Pair<Boolean, Int?>) {
        binding.submitButton.run {
            setOnClickListenerFixed {
                showConfirmDecline()
            }
            if (stateLabelPair.first) {
                if (stateLabelPair.second == null) {
                    hideWithAnimation()
                } else {
                    showWithExtend(stateLabelPair.second!!)
                }
            } else {
                hideWithShrink()
            }
        }
    }

    /**
     * Locks or unlocks the date/time, duration, reward and notes widgets together.
     */
    private fun applyEditingEnabled(isEnabled: Boolean) {
        binding.run {
            dateTimeSelection.isEnabled = isEnabled
            durationSelection.setEditable(value = isEnabled)
            overtimeRewardPicker.isEnabled = isEnabled
            notesView.isEnabled = isEnabled
        }
    }

    private fun applyPayRateEnabled(isEnabled: Boolean) {
        binding.overtimeRewardPicker.isEnabled = isEnabled
    }

    private fun applyPayRateVisibility(visible: Boolean) {
        binding.overtimeRewardPicker.isVisible = visible
    }

    private fun showEditWarningIfNeeded(show: Boolean) {
        if (show) {
            showEditOvertimeWarning {
                viewModel.submit()
            }
        }
    }

    /**
     * A fresh ErrorConsumer is built for each error. Its dialog's OK action is bound to this
     * particular throwable.
     */
    private fun handleError(throwable: Throwable) {
        val errorHandler = buildErrorHandler { onOkClickedAction(throwable = throwable) }
        errorHandler.accept(throwable)
    }

    /**
     * ErrorConsumer routes each error to one of two branches. fallback opens the OAuth2 login
     * screen and finishes the current activity. onError shows the general error dialog. Both do
     * nothing when the fragment is no longer attached to an activity.
     */
    private fun buildErrorHandler(onOkClicked: () -> Unit) =
        ErrorConsumer(
            fallback = {
                activity?.run {
                    startActivity(OAuth2LoginActivity.createIntent(this))
                    finish()
                }
            },

            onError = { error ->
                activity?.run {
                    GeneralErrorDialogFactory.showDialog(
                        context = this,
                        e = error,
                        onPositive = onOkClicked,
                    )
                }
            },
        )

    /**
     * A null url is passed straight to the widget.
     */
    private fun applyFitNoteUrl(url: String?) {
        binding.sicknessDocuments.fitNoteUrl = url
    }

    private fun storePendingMessageRes(@IdRes id: Int?) {
        pendingMessageResState = id
    }

    /**
     * The list is non-null here, so it satisfies the picker's nullable-item list type.
     */
    private fun showAbsenceTypePickerIfAny(list: List<Pair<AbsenceType, BaseAbsence>>?) {
        if (list != null) {
            showAbsenceTypePicker(list)
        }
    }

    /**
     * Runs on every searchState emission and applies the state to searchView as a whole.
     */
    private fun applySearchConfig(state: SearchView.SearchState) {
        binding.searchView.config = (
            state
        )
        binding.searchView.onEmployeeSelected = {
        }
        binding.progressBar.fadeIn()
    }

    /**
     * Receives nullable values from both showDates and showDocuments, and bindVisible gets them
     * unchanged.
     */
    private fun applyInfoVisibility(show: Boolean?) {
        bindVisible(binding.infoView, show)
    }

    /**
     * A null pair turns custom duration off; any pair turns it on with those values.
     */
    private fun applyDurationSelection(pair: Pair<Boolean, Duration?>?) {
        if (pair == null) {
            binding.durationSelection.setCustomDuration(false)
        } else {
            binding.run {
                durationSelection.setCustomDuration(true, pair)
            }
        }
    }

    private fun storeDateRange(range: Pair<LocalDate, LocalDate>?) {
        if (range != null) {
            pendingDateRangeState = range
        }
    }

    /**
     * Opens the date picker on the current selection, or on today while no date is chosen yet.
     * Any day within the known date range can be picked; before the range is known, the wide
     * fallback applies.
     */
    private fun DatePickerController.show(
        selection: Pair<LocalDate, LocalDate>,
        today: LocalDate?,
        onDateSelected: (LocalDate) -> Unit,
    ) {
        // dateLimit uses the device clock through LocalDate.now() when _today was never injected.
        // datesLimit reads pendingDateRangeState when the picker opens, not when the callback was
        // wired. A selection starting at LocalDate.MIN is passed as null.
        showStartDatePicker(
            title = null,
            dateLimit = today ?: LocalDate.now(),
            datesLimit = pendingDateRangeState,
            selectedDate = selection.takeUnless { it.first == LocalDate.MIN },
            options = DatePickerController.Options.FreeSelection,
            onDateSelected = onDateSelected,
        )
    }

    private fun onOkClickedAction(throwable: Throwable) {
    }

    private fun finishOnExit() {
        activity?.finish()
    }

    /**
     * A denied permission ends here without any message to the user.
     */
    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            cameraCaptureLauncher.launch(null)
        }
    }

    companion object {
        /**
         * Used only to seed the start and end time fields in onViewCreated.
         */
        private val defaultTimeRange = Pair(LocalTime.of(9, 0), LocalTime.of(17, 0))

        // Entry points for the action classes beside this fragment, which cannot reach its private
        // members themselves.
        internal fun getViewModelOf(fragment: RequestFormFragment): RequestViewModel = fragment.viewModel

        internal fun getDateRangeOf(fragment: RequestFormFragment): Pair<LocalDate, LocalDate> =
            fragment.pendingDateRangeState

        internal fun openMedicalUpload(fragment: RequestFormFragment, dateRange: Pair<LocalDate, LocalDate>, uri: Uri) =
            fragment.navigateToUpload(dateRange, uri)

        internal fun showConfirmCancellationOf(fragment: RequestFormFragment) = fragment.showConfirmCancellation()

        internal fun showConfirmDeclineOf(fragment: RequestFormFragment) = fragment.showConfirmDecline()

        internal fun showDeleteDocumentOf(fragment: RequestFormFragment, onConfirm: () -> Unit) =
            fragment.showDeleteDocumentConfirmation(onConfirm)

        /**
         * Runs the Completable from deleteItem with the given url under the fragment's
         * subscriptionHelper and calls onDeleted when it completes. requireNotNull throws
         * IllegalArgumentException if injection has not run.
         */
        internal fun deleteDocumentOf(fragment: RequestFormFragment, url: String, onDeleted: () -> Unit) =
            fragment.subscriptionHelper.subscribeCompletable(requireNotNull(fragment.itemDeleter).deleteItem(url), onDeleted)
    }
}
