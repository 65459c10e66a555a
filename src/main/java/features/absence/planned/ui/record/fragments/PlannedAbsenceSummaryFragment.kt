/*
 * Shows the summary step of recording a planned absence: employee, absence type, dates, times,
 * duration or entitlement deductions, and notes, with tiles that jump back to earlier steps. All
 * absence data and navigation come from the containing Host, reached through recordAbsenceHost.
 * onViewCreated runs initViews, which binds views, picks the editable or read-only layout, wires
 * the action and submit buttons and then calls enableEditing. For some absences the duration is
 * fetched asynchronously, and showAbsenceDetails then draws either the duration or an
 * invalid-range warning. Notes are edited in AddNotesActivity, and the result comes back through
 * onActivityResult under request code 992.
 */
package features.absence.planned.ui.record.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cyrevel.com.cyrevel.R

import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.formatExtensions.displayName
import common.formatExtensions.formatLabel
import common.formatExtensions.formatDuration
import common.settings.AppPreferences
import common.settings.ProfileStore
import common.ui.afterLayout
import common.ui.widgets.AlertDialogFactory
import common.ui.widgets.tiles.SummaryTile

import databinding.SummaryBinding

import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.models.Duration
import features.absence.common.ui.record.RecordAbsenceScreen
import features.absence.common.ui.record.fragments.RecordAbsenceBaseFragment
import features.absence.planned.domain.models.HolidayEntitlementDeductionCollection
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.planned.ui.EntitlementDeductionFormatter
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.WorkingTimePattern
import features.rotas.rotaplus.shareable.viewBindings

import java.time.LocalDate
import java.time.LocalTime

import javax.inject.Inject

import legacy.cyrevel.common.AddNotesActivity

import absence.planned.util.isPaidType
import util.isEmptyAbsence
import app.util3.isFullyUnpatterned
import app.util3.isPatternEnabled
import app.util3.LocalDateFormats.formatDateDefault
import util.formatFullDate
import app.util3.LocalTimeFormats.formatTimeDefault
import util.loadImageDefault

class PlannedAbsenceSummaryFragment : RecordAbsenceBaseFragment(R.layout.fragment_planned_absence_summary) {

    /**
     * Contract the containing activity must implement; recordAbsenceHost casts host to it, so any
     * other host throws ClassCastException on first use.
     */
    interface Host : RecordAbsenceBaseFragment.Host {
        fun refreshState()
        fun saveAbsence()

        /**
         * Called with true by enableEditing during initViews.
         */
        fun SetSummaryEditable(editable: Boolean)

        val plannedAbsence: PlannedAbsence
        val absenceType: AbsenceType
        /**
         * Only ever compared with settings.loggedInUserId here: equal means the absence is a self
         * request (see getIsSelfRequest).
         */
        val status: Int

        fun getIsDaysBased(): Boolean
        fun getIsFullDay(): Boolean
        fun getDeductionCollection(): HolidayEntitlementDeductionCollection
        fun getIsHolidayRequest(): Boolean
        fun getIsPastAbsence(): Boolean
        fun getEmployeeSummary(): EmployeeSummary
        fun getIsHoursBased(): Boolean
        fun getDayOption() : DayOption
        fun getEndDayOption() : DayOption
        fun getStartDate(): LocalDate
        fun getEndDate(): LocalDate
        /**
         * Chooses the wording of the self-request tile in showEntitlementDeductions.
         */
        fun getIsManagerConfirmationRequired(): Boolean

        fun setSubmitEnabled(enabled: Boolean)

        val notes: String?

        fun getIsReadOnly(): Boolean

        /**
         * Nullable; the hours-based branches of showWorkingTimes format these only when present.
         */
        fun getStartTime(): LocalTime?
        fun getEndTime(): LocalTime?

        fun setNotes(notes: String?)

        /**
         * Part of the editable-layout test in initViews and counts as locked in getIsLocked.
         */
        val isPendingApproval: Boolean

        /**
         * Read by showWorkingTimes for the fully-unpatterned and public-holiday checks; null means
         * neither check applies.
         */
        fun getWorkingTimePattern(): WorkingTimePattern?

        fun submitAbsence()

        fun navigateTo(screen: RecordAbsenceScreen)

        /**
         * Called from enableEditing and from every onResume.
         */
        fun reload()
    }

    private lateinit var containerView: View
    private lateinit var whenTile: SummaryTile
    private lateinit var timeTile: SummaryTile
    private lateinit var durationTile: SummaryTile
    private lateinit var tilesContainer: LinearLayout
    private lateinit var notesInput: EditText

    private lateinit var scrollView: ScrollView
    /**
     * Root view height from the first global layout after setupNotes; 0 means not measured yet,
     * which is how the notes layout listener tells its first pass from later ones.
     */
    private var contentHeight = 0

    /**
     * All three lateinit services are set by injectDependencies; they must be in place before
     * onViewCreated, because the layout setup reads settings and userSession and may call
     * detailsUseCase.
     */
    private lateinit var detailsUseCase: AbsencePeriodDetailsUseCase
    private lateinit var userSession: ProfileStore
    private lateinit var settings: AppPreferences

    private lateinit var notesContainer: ViewGroup

    private val binding: SummaryBinding by viewBindings { SummaryBinding.bind(it) }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.SUMMARY

    /**
     * The cast runs again on every access, so the host's current state is always read fresh.
     */
    override val recordAbsenceHost: Host
        get() = host as Host

    /**
     * True when no cross is showing or the host is read-only. Example: cross shown and not
     * read-only gives false, so canEditDetails blocks every edit tile.
     */
    private val isSubmittable: Boolean
        get() = when {
            !recordAbsenceHost.isShowingCross() -> true
            recordAbsenceHost.getIsReadOnly() -> true
            else -> false
        }

    /**
     * Makes the summary actionable: tells the host it is editable, shows and enables the action
     * button if there is one, enables notes input, then asks the host to reload before refreshing
     * its state.
     */
    private fun enableEditing() {
        val recordAbsenceHost = recordAbsenceHost
        recordAbsenceHost.SetSummaryEditable(true)
        val actionButton = recordAbsenceHost.actionButton
        if (actionButton != null) {
            actionButton.visibility = View.VISIBLE
        }
        if (actionButton != null) {
            actionButton.isEnabled = true
        }
        notesInput.isEnabled = true
        recordAbsenceHost.reload()
        recordAbsenceHost.refreshState()
    }

    /**
     * Reacts only to a view with id R.id.next. Notes are pushed to the host before saveAbsence, so
     * the save sees the text currently typed.
     */
    private val onConfirmClickListener: (View) -> Unit = { v ->
        if (v.id == R.id.next) {
            val host = recordAbsenceHost
            host.setNotes(notesInput.text.toString())
            host.saveAbsence()
            appAnalytics?.logEvent(AnalyticsEvent.CONFIRM_TICK)
        }
    }

    /**
     * Draws a known duration in the normal (black) style and makes the action button confirm the
     * absence.
     */
    private fun showDuration(duration: Duration) {
        val recordAbsenceHost = recordAbsenceHost

        // Working times are added only for hours-based absences that are not locked; getIsLocked
        // already excludes pending, days-based and holiday absences.
        if (recordAbsenceHost.getIsHoursBased() && !getIsLocked() && !recordAbsenceHost.getIsHolidayRequest()) showWorkingTimes()

        recordAbsenceHost.setSubmitEnabled(true)
        val next = recordAbsenceHost.actionButton
        if (next != null) {
            next.setOnClickListener(onConfirmClickListener)
        }
        durationTile.setBodyTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.Black
            )
        )
        // A showing cross switches the duration text to bold.
        if (recordAbsenceHost.isShowingCross()) {
            durationTile.setBodyFont(R.font.galano_grotesque_bold)
        } else {
            durationTile.setBodyFont(R.font.galano_grotesque)
        }
        durationTile.setContent(duration.formatDuration(requireContext()))
        durationTile.visibility = View.VISIBLE
        durationTile.setHeader(getString(R.string.Duration))
    }

    /**
     * Returns early with nothing bound if the view is gone.
     */
    private fun initViews() {
        val view = view ?: return

        // Header starts disabled; bindEmployeeSummary re-enables it only when the user may book
        // for others.
        containerView = binding.employeeHeader.root.apply { isEnabled = false }
        scrollView = binding.scrollView
        whenTile = binding.whenTile
        timeTile = binding.timeTile
        durationTile = binding.durationTile
        tilesContainer = binding.tilesContainer
        notesContainer = binding.notesLayout.root
        notesInput = view.findViewById(R.id.notesEditText)

        // Choose layout based on absence type and approval status
        val shouldShowEditableLayout = recordAbsenceHost.plannedAbsence.isPaidType &&
                (getIsHolidayAbsence() || recordAbsenceHost.isPendingApproval)

        // Editable when the absence is a paid type and is either a holiday request or pending
        // approval; everything else gets the read-only layout.
        if (shouldShowEditableLayout) {
            setupEditableLayout()
        } else {
            setupReadOnlyLayout()
        }

        // Set after the layout has been built, so the confirm listener is in place even when the
        // layout set none; a later async showAbsenceDetails can still replace it.
        val button = recordAbsenceHost.actionButton
        if (button != null) {
            button.setOnClickListener(onConfirmClickListener)
        }

        enableEditing()

        binding.actions.submitButton.setOnClickListener {
            recordAbsenceHost.submitAbsence()
        }

        // Waits for layout, because fullScroll has no effect before the content is measured.
        view.afterLayout { this.scrollView.fullScroll(View.FOCUS_UP) }
    }

    /**
     * Employee, type, dates and notes, then one duration or time variant and, for self requests, a
     * confirmation tile.
     */
    private fun setupEditableLayout() {
        bindEmployeeSummary()
        showAbsenceType()
        showAbsenceDates()
        setupNotes()

        // First matching branch wins. Example: a pending, hours-based absence matches the first
        // branch and gets showDuration, never showWorkingTimes from the third; if no branch
        // matches, no duration or time tile is shown.
        when {
            recordAbsenceHost.getIsDaysBased() || recordAbsenceHost.isPendingApproval -> showDuration(recordAbsenceHost.plannedAbsence.duration)
            recordAbsenceHost.status != settings.loggedInUserId || recordAbsenceHost.getIsFullDay() -> showEditableDurationTile()
            recordAbsenceHost.getIsHoursBased() && !getIsHolidayAbsence() -> showWorkingTimes()
        }

        // Same test as getIsSelfRequest: the absence's status equals the logged-in user id.
        if (recordAbsenceHost.status == settings.loggedInUserId) {
            tilesContainer.visibility = View.VISIBLE
            val tile = SummaryTile.create(requireContext())

            tile.setHeader(getString(R.string.This_absence))
            tile.setContent(getString(R.string.your_manager_will_confirm_this_absence))
            tilesContainer.addView(tile)
        }
    }

    /**
     * Holiday absences show only deductions; days-based (treated as sickness) show deductions and
     * times; any other absence shows times plus a duration tile, which may load asynchronously.
     */
    private fun setupReadOnlyLayout() {
        bindEmployeeSummary()
        showAbsenceType()
        showAbsenceDates()
        when {
            getIsHolidayAbsence() -> showEntitlementDeductions()
            getIsSickness() -> {
                showEntitlementDeductions()
                showWorkingTimes()
            }
            else -> {
                showWorkingTimes()
                showDurationTile()
            }
        }
        setupNotes()
    }

    /**
     * Shows the notes area and fills it from the host only when the host's notes are non-null and
     * non-empty.
     */
    private fun setupNotes() {
        notesContainer.visibility = View.VISIBLE

        val host = recordAbsenceHost
        if (host.notes != null && host.notes?.isNotEmpty() == true) {
            notesInput.setText(host.notes)
        }

        // First layout scrolls to the top and records the full height; later a shorter view (keyboard shown) scrolls to the bottom
        scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            if (contentHeight == 0) {
                scrollView.fullScroll(View.FOCUS_UP)
                contentHeight = requireView().height
            } else {
                if (scrollView.height < contentHeight) {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                } else {
                    notesInput.clearFocus()
                }
            }
        }

        // Tapping the field opens AddNotesActivity with the current notes; 992 must match the
        // request code checked in onActivityResult.
        notesInput.setOnClickListener {
            val intent = Intent(activity, AddNotesActivity::class.java)
            intent.putExtra("NOTES", host.notes)
            startActivityForResult(intent, 992)
        }
    }

    /**
     * Fills the header from the host's EmployeeSummary and makes it clickable only for users who
     * may book for others.
     */
    private fun bindEmployeeSummary() {
        val host = recordAbsenceHost
        val employee = host.getEmployeeSummary()

        binding.employeeHeader.apply {
            avatarImage.loadImageDefault(employee.imageUrl)

            nameText.text = employee.name.fullName

            detailText.text = employee.jobTitle
        }

        // False when the profile or its roles are null; true only when isEmployee is explicitly
        // false.
        val canBookForOthers = (userSession.employeeProfile?.userRoles?.isEmployee == false)
        if (canBookForOthers && !host.isShowingCross()) {
            val root = view
            val rightChevron = root?.findViewById<View>(R.id.rightChevron_TV)
            rightChevron?.visibility = View.VISIBLE
            containerView.isEnabled = true

            // canEditDetails is checked on each tap, so a past or locked absence does not navigate
            // even though the chevron shows.
            containerView.setOnClickListener {
                if (canEditDetails()) {
                    host.navigateTo(RecordAbsenceScreen.WHO_FOR)
                }
            }
        }
    }

    /**
     * Icon and label both come from host.absenceType.
     */
    private fun showAbsenceType() {
        val typeIcon = requireView().findViewById<ImageView>(R.id.absenceType_IV)
        val typeLabel = requireView().findViewById<TextView>(R.id.absenceType_TV)
        val host = recordAbsenceHost
        typeIcon.setImageResource(host.absenceType.imageId)
        typeLabel.text = displayName(host.absenceType, requireContext())
    }

    /**
     * Days-based absences use the duration already on the planned absence; otherwise "calculating"
     * is shown until detailsUseCase returns period details, which are handed to
     * showAbsenceDetails.
     */
    private fun showDurationTile() {

        durationTile.visibility = View.VISIBLE

        if (recordAbsenceHost.getIsDaysBased()) {
            showDuration(recordAbsenceHost.plannedAbsence.duration)
        } else {
            durationTile.setContent(getString(R.string.calculating))
            subscriptionHelper.subscribeSingle(
                detailsUseCase.getPeriodDetails(recordAbsenceHost.plannedAbsence),
                { this.showAbsenceDetails(it) }
            )
        }
    }

    /**
     * Shows the duration as an editable tile that leads into the first deduction-period screen,
     * hours/minutes or days depending on getIsHoursBased.
     */
    private fun showEditableDurationTile() {
        durationTile.visibility = View.VISIBLE
        durationTile.run {
            setHeader(getString(R.string.absence_duration))
            setContent(getString(R.string.calculating))
            editable = true

            durationTile.setOnClickListener {
                val screen =
                    if (recordAbsenceHost.getIsHoursBased()) {
                        RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_HOURS_MINUTES_DEDUCTION_PERIOD_1
                    } else {
                        RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_DAYS_DEDUCTION_PERIOD_1
                    }
                recordAbsenceHost.navigateTo(screen)
            }

            // Replaces the "calculating" text set above straight away with the stored duration.
            setContent(
                recordAbsenceHost.plannedAbsence.duration.formatDuration(
                    requireContext()
                )
            )
        }
    }


    /**
     * Marks the duration as invalid and turns the action button into a help button instead of a
     * confirm button.
     */
    private fun showInvalidRangeTile(absencePeriodDetails: AbsencePeriodDetails) {
        durationTile.setContent(getString(R.string.invalid_absence_range))

        val button = recordAbsenceHost.actionButton
        // The dialog is shown only when the pattern carries a change date; with no date the tap
        // does nothing.
        button?.setOnClickListener {
            val pattern = absencePeriodDetails.workingTimePattern
            val changeDate = pattern?.dateWtpChanged
            if (changeDate != null) {
                val message = getString(R.string.changed_working_time_pattern, changeDate.formatFullDate())
                AlertDialogFactory.createAlertDialogBuilder(requireContext())
                    .setMessage(message)
                    .setCancelable(true)
                    .setNegativeButton(R.string.negative_button_text, null)
                    .show()
            }
        }

        val questionMarkBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_question_mark
        )
        button?.setImageBitmap(questionMarkBitmap)
        button?.isEnabled = true

        // Shakes the button horizontally for 500 ms; offsets shrink from 25 to 6 pixels and end at
        // 0, so the button settles back where it started.
        ObjectAnimator.ofFloat(
            button, "translationX", 0f, 25f, -25f, 25f, -25f,
            15f, -15f, 6f, -6f, 0f
        ).setDuration(500L).start()

    }

    /**
     * Self requests get one explanatory tile and no deduction tiles; for others each formatted
     * deduction becomes an editable tile.
     */
    private fun showEntitlementDeductions() {
        tilesContainer.visibility = View.VISIBLE
        val host = recordAbsenceHost
        val deductions = host.getDeductionCollection().deductions

        if (getIsSelfRequest()) {
            SummaryTile.create(requireContext()).run {
                setHeader(getString(R.string.This_absence))
                if (host.getIsManagerConfirmationRequired()) {
                    setContent(getString(R.string.Your_manager_will_confirm_absence))
                } else {
                    setContent(getString(R.string.Your_manager_will_confirm_deduction))
                }
                tilesContainer.addView(this)
            }
            return
        }

        val formattedDeductions = EntitlementDeductionFormatter.format(deductions, resources)

        formattedDeductions.forEachIndexed { index, deduction ->
            val header = deduction.title
            val body = deduction.amount

            // The first deduction opens period 1 and every later one opens period 2, using days or
            // hours/minutes screens by getIsDaysBased. Example: an hours-based absence with three
            // deductions gives HOURS_MINUTES P1, P2, P2.
            val screen = if (host.getIsDaysBased() && index == 0) {
                RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_DAYS_DEDUCTION_PERIOD_1
            } else if (host.getIsDaysBased() && index != 0) {
                RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_DAYS_DEDUCTION_PERIOD_2
            } else if (index == 0) {
                RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_HOURS_MINUTES_DEDUCTION_PERIOD_1
            } else {
                RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_HOURS_MINUTES_DEDUCTION_PERIOD_2
            }

            SummaryTile.create(requireContext()).run {
                setHeader(header)
                setContent(body)
                editable = true

                setOnClickListener {
                    recordAbsenceHost.navigateTo(screen)
                }
                tilesContainer.addView(this)
            }
        }
    }

    /**
     * Fills the "What time" tile with times (hours-based) or day-part labels, substituting public
     * holiday or day off where the pattern says so.
     */
    private fun showWorkingTimes() {
        timeTile.visibility = View.VISIBLE
        timeTile.setHeader(getString(R.string.What_time))

        val host = recordAbsenceHost
        // Both flags read the same isFullyUnpatterned value, so they are always equal.
        val isWeekStartDayOff = host.getWorkingTimePattern()?.isFullyUnpatterned == true
        val isWeekEndDayOff = host.getWorkingTimePattern()?.isFullyUnpatterned == true
        val isSingleDay = host.getIsFullDay()

        if (isSingleDay && isWeekStartDayOff) {
            timeTile.setContent(getString(R.string.Day_off))
        }

        val pattern = host.getWorkingTimePattern()
        val isFirstDayMissing = pattern?.start?.isPublicHoliday == true
        val isSecondDayMissing = pattern?.end?.isPublicHoliday == true

        val public_holiday = getString(R.string.public_holiday)

        // Single day: day-part label, or public holiday when the start day is one; hours-based
        // shows "start - end" in one string.
        if (isSingleDay) {
            val endTime = if (!host.getIsHoursBased()) {
                if (!isFirstDayMissing)
                    host.getDayOption().formatLabel(requireContext(), true)
                else
                    public_holiday
            } else {
                val stringStartTime =
                    host.getStartTime()?.formatTimeDefault()
                val stringEndTime =
                    host.getEndTime()?.formatTimeDefault()

                "$stringStartTime - $stringEndTime"
            }

            timeTile.setContent(endTime)
        } else {
            // Multi-day: each end is chosen in order public holiday, then day off, then its
            // formatted value; a missing time leaves that side empty.
            if (host.getIsHoursBased()) {
                var startTime = ""
                var endTime = ""

                if (isFirstDayMissing)
                    startTime = public_holiday
                else if (isWeekStartDayOff)
                    startTime = getString(R.string.Day_off)
                else {
                    host.getStartTime()?.let {
                        startTime = it.formatTimeDefault()
                    }
                }

                if (isSecondDayMissing)
                    endTime = public_holiday
                else if (isWeekEndDayOff)
                    endTime = getString(R.string.Day_off)
                else {
                    host.getEndTime()?.let {
                        endTime = it.formatTimeDefault()
                    }
                }

                timeTile.setContent(startTime, endTime)
            } else {
                var firstDayOption = ""
                var endDayOption = ""

                if (isFirstDayMissing)
                    firstDayOption = public_holiday
                else if (isWeekStartDayOff)
                    firstDayOption = getString(R.string.Day_off)
                else {
                    firstDayOption = host.getDayOption().formatLabel(requireContext(), true)
                }

                if (isSecondDayMissing)
                    endDayOption = public_holiday
                else if (isWeekEndDayOff)
                    endDayOption = getString(R.string.Day_off)
                else {
                    endDayOption = host.getEndDayOption().formatLabel(requireContext(), true)
                }


                timeTile.setContent(firstDayOption, endDayOption)
            }
        }

        // With both flags equal, the tile is clickable unless the pattern is fully unpatterned;
        // the target screen depends on hours-based, and canEditDetails is checked on each tap.
        if (!isWeekStartDayOff || !isWeekEndDayOff) {
            timeTile.setOnClickListener {
                if (canEditDetails()) {
                    if (host.getIsHoursBased()) {
                        host.navigateTo(RecordAbsenceScreen.START_AND_END_TIMES)
                    } else {
                        host.navigateTo(RecordAbsenceScreen.START_AND_END_DAY_PARTS)
                    }
                }
            }
        }
    }

    /**
     * Full-day absences show only the start date; others show a start-to-end range.
     */
    private fun showAbsenceDates() {
        whenTile.visibility = View.VISIBLE

        whenTile.setHeader(getString(R.string.sickness_question_when))

        val host = recordAbsenceHost

        val startDate =
            host.getStartDate().formatDateDefault()

        if (host.getIsFullDay()) {
            whenTile.setContent(startDate)
        } else {
            val endDate = host.getEndDate().formatDateDefault()
            whenTile.setContent(startDate, endDate)
        }

        whenTile.setOnClickListener {
            if (canEditDetails()) {
                host.navigateTo(RecordAbsenceScreen.PLANNED_ABSENCE_DATES)
            }
        }
    }

    /**
     * Sickness here means exactly what the host reports as days-based.
     */
    private fun getIsSickness(): Boolean {
        return recordAbsenceHost.getIsDaysBased()
    }

    private fun getIsHolidayAbsence(): Boolean {
        return recordAbsenceHost.getIsHolidayRequest()
    }

    /**
     * Editing needs the absence to be not in the past and the summary to be submittable; it is
     * evaluated on each tap, not cached.
     */
    private fun canEditDetails(): Boolean {
        return !recordAbsenceHost.getIsPastAbsence() && isSubmittable
    }

    private fun getIsSelfRequest(): Boolean {
        return recordAbsenceHost.status == settings.loggedInUserId
    }

    /**
     * Any one of pending approval, days-based or holiday request locks the absence.
     */
    private fun getIsLocked(): Boolean {
        return recordAbsenceHost.isPendingApproval ||
                recordAbsenceHost.getIsDaysBased() ||
                recordAbsenceHost.getIsHolidayRequest()
    }

    /**
     * Callback for the async period details. Working times are redrawn first, then an empty result
     * turns the duration red and bold with the invalid-range button, and anything else restores
     * the confirm listener and normal styling.
     */
    private fun showAbsenceDetails(details: AbsencePeriodDetails) {
        val recordAbsenceHost = recordAbsenceHost
        showWorkingTimes()

        if (isEmptyAbsence(details)) {
            showInvalidRangeTile(details)
            val summaryTile = durationTile
            summaryTile.setBodyTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.Red
                )
            )
            summaryTile.setBodyFont(R.font.galano_grotesque_bold)
        } else {
            val times = details.duration
            recordAbsenceHost.setSubmitEnabled(true)
            val next = recordAbsenceHost.actionButton
            if (next != null) {
                next.setOnClickListener(onConfirmClickListener)
            }
            val summaryTile = durationTile
            summaryTile.setBodyTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.Black
                )
            )
            if (recordAbsenceHost.isShowingCross()) {
                summaryTile.setBodyFont(R.font.galano_grotesque_bold)
            } else {
                summaryTile.setBodyFont(R.font.galano_grotesque)
            }
            val time = times
            summaryTile.setContent(time.formatDuration(requireContext()))
        }
    }

    /**
     * Sets the lateinit services and the base class's appAnalytics; must run before onViewCreated,
     * or the first lateinit read throws.
     */
    @Inject
    fun injectDependencies(
        details: AbsencePeriodDetailsUseCase,
        analytics: AnalyticsTracker,
        profileStore: ProfileStore,
        preferences: AppPreferences
    ) {
        this.detailsUseCase = details
        this.appAnalytics = analytics
        this.userSession = profileStore
        this.settings = preferences
    }

    /**
     * Reloads on every resume, including the return from AddNotesActivity.
     */
    override fun onResume() {
        super.onResume()
        recordAbsenceHost.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the notes request with RESULT_OK counts; data is then expected to be non-null and
        // the !! throws if it is not. Host and field are both updated so a later confirm saves the
        // same text.
        if (requestCode == 992 && resultCode == Activity.RESULT_OK) {
            val extras = data!!.getStringExtra("NOTES")
            recordAbsenceHost.setNotes(extras)
            notesInput.setText(extras)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the Host.
         */
        fun newInstance(): PlannedAbsenceSummaryFragment {
            return PlannedAbsenceSummaryFragment()
        }
    }
}
