/*
 * Shows one planned absence on a detail screen and passes every action to the host that embeds the
 * fragment. onViewCreated sets fonts and fixed listeners once per view. updateView reads the
 * host's viewState and redraws the header, profile, dates, duration and review reasons, and does
 * nothing until that state exists. The notes field writes each change into the host's note, and
 * updateView pushes that note back into the field. setReadOnly turns the enabled flag of the tiles
 * on or off, and the review-reason controller is reset when the view is destroyed.
 */
package features.absence.planned.ui.details

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.absence.form.AbsenceForm
import absence.planned.util.firstHolidayPeriod
import absence.planned.util.secondHolidayPeriod
import absence.planned.util.handleDuration
import absence.planned.util.isPaidType
import absence.planned.util.isPending
import absence.planned.util.isSingleDay
import absence.planned.util.mapDuration
import cyrevel.com.cyrevel.R
import cyrevel.com.cyrevel.databinding.FragmentPlannedAbsenceDetailsBinding
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.formatExtensions.displayName
import common.formatExtensions.formatDuration
import common.formatExtensions.statusApprovalLabel
import common.rx.fireAndForget
import common.rx.fireAndIgnore
import common.ui.BaseFragment
import common.ui.BottomSheetDialog
import common.ui.fadeTo
import features.absence.common.domain.models.AbsencePoint
import features.absence.planned.domain.models.HolidayPeriod
import features.profile.ui.absence.ShimmeringLoadingTextView
import features.rotas.rotaplus.shareable.viewBindings
import features.profile.utils.ProfileHelper.hasLeaveEntitlement
import features.profile.utils.ProfileHelper.hasPeriodSetting
import features.profile.utils.ProfileHelper.isEnglishLocale
import features.profile.utils.ProfileHelper.isVariableDays
import features.profile.utils.ProfileHelper.isVariablePeriod
import features.profile.utils.ProfileHelper
import app.util3.ImageLoader.loadImage
import utils.observeNote
import javax.inject.Inject
import kotlin.Pair

class EditablePlannedAbsenceDetailsFragment : BaseFragment(R.layout.fragment_planned_absence_details) {

    //==========================================================================================
    // Dependencies
    //==========================================================================================

    private lateinit var furloughDetailsProvider: FurloughDetailsProvider

    //==========================================================================================
    // State variables
    //==========================================================================================

    private var readOnly = false
    /**
     * The safe call drops null links, so only non-null links from the review-reason views reach
     * acknowledgeReviewReason.
     */
    private val reviewReasonController = ReviewReasonsView { link -> link?.let(::acknowledgeReviewReason) }

    //==========================================================================================
    // View bindings
    //==========================================================================================

    private val binding: FragmentPlannedAbsenceDetailsBinding by viewBindings { FragmentPlannedAbsenceDetailsBinding.bind(it) }

    //==========================================================================================
    // Life cycle
    //==========================================================================================

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.ABSENCE_DETAILS

    override fun onDestroyView() {
        // Resets the controller before calling super, while the container given to it in
        // updateView still exists.
        reviewReasonController.reset()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Styling and listeners that do not depend on the absence are set here, once per view;
        // everything that depends on the absence is set later in updateView.
        val absenceDetails = binding.absenceDetails

        absenceDetails.startAndEndDates.run {
            setBodyFont(R.font.galano_grotesque_bold)
        }

        absenceDetails.startAndEndDayOptions.run {
            setBodyFont(R.font.galano_grotesque_bold)
        }

        absenceDetails.startAndEndTimes.setBodyFont(R.font.galano_grotesque_bold)

        // These two start non-clickable, but any setOnClickListener call in updateView makes them
        // clickable again, because View.setOnClickListener sets clickable to true.
        absenceDetails.durationValue.run {
            setBodyFont(R.font.galano_grotesque)
            isClickable = false
        }

        absenceDetails.durationTile.run {
            setBodyFont(R.font.galano_grotesque)
            isClickable = false
        }

        // Tapping the date range calls cancelAbsence, the times tile calls deleteAbsence and the
        // day-options tile calls saveAbsence, each through the host.
        absenceDetails.startAndEndDates.setOnClickListener { onRecallClicked(it) }
        absenceDetails.startAndEndTimes.setOnClickListener { onDeleteClicked(it) }
        absenceDetails.startAndEndDayOptions.setOnClickListener { onSaveClicked(it) }

        absenceDetails.notes.visibility = View.VISIBLE
        absenceDetails.notes.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change copies the full text into the host's note, including changes made by
            // setText in updateView, so the host value and the field stay equal.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hostCallbacks.note = s.toString()
            }

        })

        binding.headerSection.closeIcon.setOnClickListener { onCloseClicked(it) }
    }

    //==========================================================================================
    // Content
    //==========================================================================================

    @Inject
    fun injectDependencies(
        analyticsTracker: AnalyticsTracker,
        furloughDetailsProvider: FurloughDetailsProvider
    ) {
        appAnalytics = analyticsTracker
        this.furloughDetailsProvider = furloughDetailsProvider
    }

    fun setReadOnly(readOnly: Boolean) {
        // Changes the views through binding at once, so this must only be called while the
        // fragment has a view; the two when branches cover both values.
        this.readOnly = readOnly
        when {
            readOnly -> disableEditing()
            !readOnly -> enableEditing()
        }
    }

    private fun disableEditing() {
        // Disables the same six views that enableEditing turns back on; a view added to one list
        // needs adding to the other to keep both states matching.
        val binding = binding.absenceDetails
        binding.startAndEndDates.isEnabled = false
        binding.startAndEndTimes.isEnabled = false
        binding.startAndEndDayOptions.isEnabled = false
        binding.notes.isEnabled = false
        binding.durationValue.isEnabled = false
        binding.durationTile.isEnabled = false
    }

    private fun enableEditing() {
        val binding = binding.absenceDetails
        binding.startAndEndDates.isEnabled = true
        binding.startAndEndTimes.isEnabled = true
        binding.startAndEndDayOptions.isEnabled = true
        binding.notes.isEnabled = true
        binding.durationValue.isEnabled = true
        binding.durationTile.isEnabled = true
    }

    /**
     * Returns null without touching any view while the host has no viewState, and Unit after a
     * full redraw. The sections run in a fixed order, and later ones overwrite the visibility,
     * click listener and font that earlier ones set on durationValue.
     */
    fun updateView(): Unit? {

        val viewState = hostCallbacks.viewState ?: return null

        val absenceDetails = binding.absenceDetails
        absenceDetails.run {
            // Set again on each redraw to undo a previous pass: the regular font comes back, a
            // no-op listener replaces any edit handler, and durationTile is hidden.
            durationValue.apply {
                setBodyFont(R.font.galano_grotesque)
                setOnClickListener { /* No-op on tap */ }
            }
            durationTile.apply {
                setBodyFont(R.font.galano_grotesque)
                visibility = View.GONE
                setOnClickListener { /* No-op on tap */ }
            }
            startAndEndDates.setDateRange(viewState.plannedAbsence.start, viewState.plannedAbsence.end)
        }

        val headerSection = binding.headerSection
        val isHalfDay = hostCallbacks.isHalfDay()
        // The options menu, whose only entry is delete, can be reached only when the host reports
        // a half-day absence.
        if (isHalfDay) {
            headerSection.kebabMenuIcon.apply {
                visibility = View.VISIBLE
                setOnClickListener { onOptionsClicked(it) }
            }
        } else {
            headerSection.kebabMenuIcon.visibility = View.GONE
        }
        headerSection.headerImage.setImageResource(viewState.plannedAbsence.absenceType.imageId)
        headerSection.absenceTypeLabel.text = displayName(viewState.plannedAbsence.absenceType, requireContext())
        headerSection.absenceStatusLabel.apply {
            text = statusApprovalLabel(viewState.plannedAbsence.absenceStatus, requireContext())
            visibility = View.VISIBLE
        }

        val profile = binding.profile
        loadImage(profile.employeeAvatar, viewState.profile.profileImageUrl)
        profile.companyName.run {
            // A missing company location shows as an empty value, so the text still switches out
            // of the loading state.
            setValueText(viewState.profile.companyLocation?.locationName.orEmpty())
            setState(ShimmeringLoadingTextView.State.TEXT_VISIBLE)
        }
        profile.employeeName.run {
            setValueText(viewState.profile.personalDetails.personalInfo.name.fullName)
            setState(ShimmeringLoadingTextView.State.TEXT_VISIBLE)
        }
        profile.employeeRole.run {
            setValueText(viewState.profile.terms.role.jobTitle)
            setState(ShimmeringLoadingTextView.State.TEXT_VISIBLE)
        }

        // Start and end times or day options are shown only for profiles with a period setting or
        // variable days; otherwise both tiles stay as they were.
        if (hasPeriodSetting(viewState.profile) || isVariableDays(viewState.profile)) {
            showStartEndTimesOrOptions(
                viewState.plannedAbsence.start,
                viewState.plannedAbsence.end,
            )
        }

        // handleDuration picks one of two callbacks. With a single duration, the value is shown
        // only when editing is allowed and the duration is non-zero. With a duration and an
        // optional deduction, the duration is always shown; when a deduction exists, both tiles
        // get holiday-year titles and durationTile shows the deduction.
        viewState.plannedAbsence.handleDuration(
            onDuration = { absenceDuration ->
                val isEditable = !hostCallbacks.isReadOnlyState()
                if (isEditable && !absenceDuration.isZero()) {
                    absenceDetails.durationValue.apply {
                        setTitleText(getString(R.string.Duration))
                        setText(absenceDuration.formatDuration(requireContext()))
                        fadeTo()
                    }
                }
            },
            onDurations = {
                val (absenceDuration, absenceDeduction) = it
                absenceDetails.durationValue.apply {
                    setTitleText(getString(R.string.Duration))
                    setText(absenceDuration.formatDuration(requireContext()))
                    fadeTo()
                }

                val durationDeductionViewTitles = absenceDeduction?.let {
                    // The holiday periods are read only when a deduction exists; with no
                    // deduction, durationValue keeps the Duration title set above.
                    val firstHolidayMarker = viewState.plannedAbsence.firstHolidayPeriod
                    val secondHolidayMarker = viewState.plannedAbsence.secondHolidayPeriod
                    Pair(firstHolidayMarker, secondHolidayMarker)
                }

                durationDeductionViewTitles?.let { (firstHolidayMarker, secondHolidayMarker) ->
                    if (firstHolidayMarker != null) {
                        absenceDetails.durationValue.setTitleText(formatHolidayYears(firstHolidayMarker))
                    }

                    if (secondHolidayMarker != null) {
                        absenceDetails.durationTile.setTitleText(formatHolidayYears(secondHolidayMarker))
                    }
                }

                absenceDeduction?.let {
                    absenceDetails.durationTile.run {
                        setText(absenceDeduction.formatDuration(requireContext()))
                        fadeTo()
                    }
                }
            }
        )

        // Gives the controller the current reasons on each redraw; taps on their links come back
        // through the callback given to it at construction.
        reviewReasonController.setReasons(absenceDetails.reviewReasonsContainer, viewState.plannedAbsence.reviewReasons)

        // The TextWatcher from onViewCreated also fires on this setText and writes the same text
        // back into the host's note, so the round trip leaves the value unchanged.
        observeNote(hostCallbacks.note) {
            with(binding.absenceDetails.notes) {
                clearFocus()
                setText(it)
            }
        }
        binding.absenceDetails.textInputLayout.fadeTo()

        // Managers and admins on variable-period or leave-entitlement profiles get bold duration
        // tiles whose taps start editing. For a pending absence, durationValue stays visible if
        // the host allows duration editing; otherwise it is hidden and a hint says the duration is
        // set on the next screen. Non-English profiles in the onDurations case get the deduction
        // wording instead. For an absence that is not pending, the hint is hidden.
        if (viewState.isLoggedUserManagerOrAdmin) {
            val isVariablePeriod = ProfileHelper.isVariablePeriod(viewState.profile)
                || hasLeaveEntitlement(viewState.profile)
            if (isVariablePeriod) {
                absenceDetails.run {
                    durationValue.setBodyFont(R.font.galano_grotesque_bold)
                    durationTile.setBodyFont(R.font.galano_grotesque_bold)
                    durationValue.setOnClickListener { onEditStartClicked(it) }
                    durationTile.setOnClickListener { onEditEndClicked(it) }
                    if (viewState.plannedAbsence.isPending) {
                        if (hostCallbacks.isDurationEditable()) {
                            durationValue.visibility = View.VISIBLE
                        } else {
                            durationValue.visibility = View.GONE

                            durationHint.text = getString(
                                if (isEnglishLocale(viewState.profile)) {
                                    R.string.Set_duration_on_next_screen
                                } else {
                                    viewState.plannedAbsence.mapDuration(
                                        onDuration = {
                                            R.string.Set_duration_on_next_screen
                                        },
                                        onDurations = {
                                            R.string.Set_deduction_on_next_screen
                                        }
                                    )
                                }
                            )
                            durationHint.fadeTo()
                        }
                    } else {
                        durationHint.visibility = View.GONE
                    }
                }
            }
        }

        // Applies to every user and runs after the manager block, so it can hide a durationValue
        // that block just showed. Example: a pending absence on a variable-period profile whose
        // viewState requires manager confirmation hides durationValue and shows the
        // manager-will-confirm hint. The deduction wording is used only for non-English profiles
        // in the onDurations case.
        val isVariablePeriodDurationEditable =
            (isVariablePeriod(viewState.profile) || hasLeaveEntitlement(viewState.profile))
                && (viewState.plannedAbsence.isPending || hostCallbacks.isDurationEditable())
                && viewState.requiresManagerConfirmation()
        if (isVariablePeriodDurationEditable) {
            val stringRes =
                if (isEnglishLocale(viewState.profile)) {
                    R.string.Your_manager_will_confirm_absence
                } else {
                    viewState.plannedAbsence.mapDuration(
                        onDuration = {
                            R.string.Your_manager_will_confirm_absence
                        },
                        onDurations = {
                            R.string.Your_manager_will_confirm_deduction
                        }
                    )
                }

            absenceDetails.run {
                durationValue.visibility = View.GONE
                durationHint.text = getString(stringRes)
                durationHint.fadeTo()
            }
        }

        // Runs last, so a paid single-day absence that is not read-only shows durationValue again,
        // in bold, with its tap going to onEditStart. This overrides both the hint block above and
        // the manager listener.
        val isVariablePeriodAndPaidAndSingleDay =
            (isVariablePeriod(viewState.profile) || hasLeaveEntitlement(viewState.profile))
                && viewState.plannedAbsence.isPaidType
                && viewState.plannedAbsence.isSingleDay
                && !hostCallbacks.isReadOnlyState()
        if (isVariablePeriodAndPaidAndSingleDay) {
            absenceDetails.durationValue.run {
                setBodyFont(R.font.galano_grotesque_bold)
                visibility = View.VISIBLE
                setOnClickListener { onEditStartOptionClicked(it) }
            }
        }
        return Unit
    }

    private fun showStartEndTimesOrOptions(start: AbsencePoint, end: AbsencePoint) {
        val absenceDetail = binding.absenceDetails

        // consume takes two blocks for the start point: the first fills the day-options tile and
        // the second the times tile. In both cases the tile gets the whole start and end pair.
        start.consume(
            {
                absenceDetail.startAndEndDayOptions.setTimeOrDayOption(start, end)
                absenceDetail.startAndEndDayOptions.fadeTo()
            },
            {
                absenceDetail.startAndEndTimes.setTimeOrDayOption(start, end)
                absenceDetail.startAndEndTimes.fadeTo()
            }
        )
    }

    private fun formatHolidayYears(period: HolidayPeriod): String {
        // A missing date becomes -1, so if both are missing the one-year text shows -1. Example:
        // 2023 to 2024 gives the two-year text with 2023 and 2024; 2024 to 2024 gives the one-year
        // text with 2024.
        val startDate = period.startDate?.year ?: -1
        val endDate = period.endDate?.year ?: -1
        return if (startDate == endDate) getString(R.string.This_absence_holiday_year_one, startDate)
        else getString(R.string.This_absence_holiday_year_two, startDate, endDate)
    }

    private fun onOptionsClicked(v: View) {
        showOptionsMenu()
    }

    private fun showOptionsMenu() {
        // onItemSelected does not check which item was picked; any selection asks the host to
        // confirm deletion.
        BottomSheetDialog(
            requireContext(),
            items = listOf(
                BottomSheetDialog.BottomSheetItem(
                    iconResId = R.string.fonticon_trash,
                    textResId = R.string.delete,
                    title = "DELETE_KEY"
                )
            ),
            onItemSelected = {
                hostCallbacks.showDeleteConfirmation()
            }
        ).show()
    }

    private fun onEditStartClicked(v: View) {
        hostCallbacks.onEditStart()
    }

    private fun onEditEndClicked(v: View) {
        hostCallbacks.onEditEnd()
    }

    private fun onEditStartOptionClicked(v: View) {
        // Makes the same host call as onEditStartClicked; it is reached from the listener set for
        // the paid single-day case.
        hostCallbacks.onEditStart()
    }

    private fun onSaveClicked(v: View) {
        hostCallbacks.saveAbsence()
    }

    private fun onRecallClicked(v: View) {
        hostCallbacks.cancelAbsence()
    }

    private fun onDeleteClicked(v: View) {
        hostCallbacks.deleteAbsence()
    }


    private fun onCloseClicked(v: View) {
        hostCallbacks.close()
    }

    private fun acknowledgeReviewReason(reviewReason: String) {
        // Starts loadFurlough for the tapped link through subscriptionHelper, with fireAndForget
        // and fireAndIgnore as the two callbacks; no view in this fragment changes when it ends.
        subscriptionHelper.subscribeCompletable(
            furloughDetailsProvider.loadFurlough(reviewReason),
            ::fireAndForget,
            ::fireAndIgnore
        )
    }

    //==========================================================================================
    // Host
    //==========================================================================================

    private val hostCallbacks: Host
        get() = host as Host

    /**
     * The embedding host must implement this; hostCallbacks casts host to it on every access, so a
     * host without it fails with ClassCastException at the first call. It supplies the view state,
     * the read-only and duration rules, and the note shared with the notes field.
     */
    interface Host : AbsenceForm {

        fun cancelAbsence()
        fun deleteAbsence()
        fun close()
        fun isHalfDay(): Boolean
        fun isDurationEditable(): Boolean
        fun onEditStart()
        fun onEditEnd()
        fun isReadOnlyState(): Boolean
        fun showDeleteConfirmation()
        /**
         * Stays null until the host has state, and updateView returns null while it is.
         */
        val viewState: PlannedAbsenceViewModel?
        override var note: String
        fun saveAbsence()
    }

    companion object
}
