/*
 * Lets the user pick a planned-absence date range on a calendar, stores the choice in the host,
 * and shows a message about how many working days it covers. Each date change resets the host's
 * day options, then renderSelection pushes the host's absence into a subject. The stream built on
 * that subject asks the period-details use case for the latest selection only, and refreshDetails
 * turns the result into host state and a message. inject must run before the first selection is
 * emitted, and setupCalendar must run before renderSelection because it assigns the text views.
 */
package features.absence.planned.ui.record.fragments

import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cyrevel.com.cyrevel.R

import app.util3.WorkingTimePatterns.bothPublicHolidays
import app.util3.LocalDateFormats.formatDateSlashed
import app.util3.LocalDateFormats.formatDateTitle
import app.util3.isFullyUnpatterned
import app.util3.isPatternEnabled
import app.util3.WorkingTimePatterns.anyPublicHoliday
import app.util3.runOnUiThread

import absence.planned.util.endDate
import absence.planned.util.startDate

import features.profile.utils.ProfileHelper

import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.formatExtensions.formatDuration
import common.ui.setTextColorRes
import common.ui.setTypefaceRes
import common.ui.ViewAnimator
import common.ui.widgets.AlertDialogFactory
import common.ui.widgets.datePicker.DatePickerView
import common.ui.widgets.datePicker.DatesChangedListener

import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.models.Duration
import features.absence.common.ui.record.fragments.RecordAbsenceBaseFragment
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.profile.domain.models.Profile
import features.profile.domain.models.WorkingTimePattern

import io.reactivex.rxjava3.subjects.PublishSubject

import java.time.LocalDate

import javax.inject.Inject

class PlannedAbsenceDatePickerFragment : RecordAbsenceBaseFragment(), DatesChangedListener {

    /**
     * Assigned by inject and read inside switchMap each time a selection is emitted.
     */
    private lateinit var absenceUseCase: AbsencePeriodDetailsUseCase

    /**
     * Kotlin's as-cast throws ClassCastException on first access if the host does not implement
     * this fragment's Host.
     */
    override val recordAbsenceHost: Host
        get() = host as Host

    private lateinit var startDateView: TextView

    private lateinit var endDateView: TextView

    private lateinit var daysSelectedView: TextView

    /**
     * A PublishSubject drops items sent before anyone subscribes, so subscribeToObservable must
     * run before the first renderSelection.
     */
    private val selectionSubject: PublishSubject<PlannedAbsence> = PublishSubject.create()

    /**
     * Built on first subscription. switchMap disposes any request still running when a newer
     * selection arrives, so only the latest result reaches refreshDetails.
     */
    private val absenceDurationDtoObservable by lazy {
        selectionSubject
            .doOnNext {
                recordAbsenceHost.reset()
                showCalculating()
            }
            .switchMap { plannedAbsence: PlannedAbsence ->
                absenceUseCase.getPeriodDetails(plannedAbsence).toObservable()
                    .doOnError {
                        // A failed request clears the host's dates and state, and onErrorComplete
                        // ends only this inner request, so later selections still get calculated.
                        recordAbsenceHost.clearDates()
                        recordAbsenceHost.resetState()
                    }
                    .onErrorComplete()
            }
    }

    override val analyticsScreen = AnalyticsScreen.CHOOSE_DAYS

    /**
     * Any new range sets both ends back to full day, turns off half day and blocks submission
     * until refreshDetails has run.
     */
    override fun onDatesChanged(start: LocalDate, end: LocalDate) {
        with(recordAbsenceHost) {
            setDateRange(start, end)
            setRangeSelected(true)
            setSubmittable(false)
            setStartOption(DayOption.FULL_DAY)
            setHalfDay(false)
            setEndOption(DayOption.FULL_DAY)
        }
        renderSelection()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.date_picker_absence_fragment, container, false)

    /**
     * The order matters: the views are bound first, the stream is subscribed next, and only then
     * is any restored range rendered, so its emission is not lost.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCalendar()
        subscribeToObservable()
        renderSelection()
    }

    /**
     * Does nothing without dates. Otherwise it shows both dates, animates according to range
     * validity and emits the absence, which always starts a new calculation.
     */
    private fun renderSelection() {
        recordAbsenceHost.let {
            if (!it.hasDates) return

            startDateView.text = it.startDate.formatDateTitle()
            startDateView.setTextColorRes(android.R.color.darker_gray)

            endDateView.text = it.endDate.formatDateTitle()
            endDateView.setTextColorRes(android.R.color.darker_gray)

            if (it.isRangeValid) {
                highlightRange()
            } else {
                unhighlightRange()
            }

            selectionSubject.onNext(it.absence)
        }
    }

    /**
     * Shown in doOnNext, before the request starts, and replaced when refreshDetails runs.
     */
    private fun showCalculating() {
        daysSelectedView.run {
            setTypefaceRes(R.font.galano_grotesque)
            text = getString(R.string.calculating)
            setTextColorRes(android.R.color.darker_gray)
        }
    }

    /**
     * A single day and a longer range get different wording.
     */
    private fun showNonWorkingDay(isSingleDay: Boolean) {
        daysSelectedView.run {
            setText(
                if (isSingleDay)
                    R.string.This_is_not_a_working_day
                else
                    R.string.Cannot_select_non_working_days
            )
            setTypefaceRes(R.font.galano_grotesque_bold)
            setTextColorRes(android.R.color.black)
        }
    }

    /**
     * requireContext throws if the fragment is no longer attached when a result arrives.
     */
    private fun showDuration(duration: Duration) {
        daysSelectedView.run {
            setTypefaceRes(R.font.galano_grotesque)
            setTextColorRes(android.R.color.darker_gray)
            text = duration.formatDuration(requireContext())
        }
    }

    private fun clearMessage() {
        daysSelectedView.text = ""
    }

    private fun showPublicHoliday() {
        daysSelectedView.run {
            setText(R.string.This_is_a_public_holiday)
            setTypefaceRes(R.font.galano_grotesque_bold)
            setTextColorRes(android.R.color.black)
        }
    }

    /**
     * Turns the host's action button into a help button. It replaces the click listener and the
     * icon and enables the button; nothing here restores them.
     */
    private fun showInvalidRange(details: AbsencePeriodDetails) {
        daysSelectedView.run {
            setText(R.string.invalid_absence_range)
        }
        val button = recordAbsenceHost.actionButton
        button?.setOnClickListener {
            showChangedPatternDialog(details, this, it)
        }
        // The bitmap is decoded again on every call.
        val bm = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_question_mark
        )
        button?.setImageBitmap(bm)
        button?.isEnabled = true

        // Shake the button horizontally to draw attention to it
        ObjectAnimator.ofFloat(
            button,
            "translationX",
            0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
        ).setDuration(500).start()
    }

    /**
     * Opens a dialog only when the pattern has a change date, so otherwise the click does nothing.
     * The null negative listener just closes the dialog.
     */
    private fun showChangedPatternDialog(
        details: AbsencePeriodDetails,
        fragment: PlannedAbsenceDatePickerFragment,
        view: View
    ) {
        details.workingTimePattern
            ?.dateWtpChanged
            ?.let { wtpChangedDate ->
                val string =
                    fragment.getString(
                        R.string.changed_working_time_pattern,
                        wtpChangedDate.formatDateSlashed()
                    )
                AlertDialogFactory
                    .createAlertDialogBuilder(fragment.requireContext())
                    .setMessage(string)
                    .setCancelable(true)
                    .setNegativeButton(
                        fragment.getString(R.string.negative_button_text),
                        null
                    )
                    .show()
            }
    }

    /**
     * onSuccess runs once for each computed result. onError clears the dates on the UI thread.
     */
    private fun subscribeToObservable() {
        subscriptionHelper.subscribeObservable(
            o = absenceDurationDtoObservable,
            onSuccess = { refreshDetails(it) },
            onError = {
                runOnUiThread {
                    recordAbsenceHost.clearDates()
                }
            }
        )
    }

    /**
     * The host is cleared and reset before setDuration, so the new duration survives the reset. It
     * is also written straight into the absence.
     */
    private fun refreshDetails(details: AbsencePeriodDetails) {
        with(recordAbsenceHost) {
            setWorkingTimePattern(details.workingTimePattern)
            clearDates()
            resetState()
            setDuration(details.duration)
            // Only this branch feeds updateMessage, which is the only place that calls setValid;
            // the other two branches leave validity unchanged.
            recordAbsenceHost.absence.duration = details.duration

            val definesLeaveEntitlement = ProfileHelper.hasLeaveEntitlement(profile)
            val isEnglishLocale = ProfileHelper.isEnglishLocale(profile)
            // A null pattern makes the comparison false, so it counts as no public holiday.
            val includesPublicHoliday = details.workingTimePattern?.let { anyPublicHoliday(it) } == true

            // For example, an English-locale profile with leave entitlement and a public holiday
            // in the pattern shows the holiday message. A profile with neither flag and not
            // day-based goes to updateMessage. Any other case clears the message.
            when {
                (definesLeaveEntitlement || isDayBased || isSelectionPartial) &&
                    isEnglishLocale && includesPublicHoliday ->
                    showPublicHoliday()
                !isDayBased && !definesLeaveEntitlement ->
                    updateMessage(details, isSelectionPartial)
                else ->
                    clearMessage()
            }
        }
    }

    /**
     * Runs only once the view exists, because it assigns the lateinit text views.
     */
    private fun setupCalendar() {
        view?.let { root ->
            val calendarControl = root.findViewById<DatePickerView>(R.id.calendar_control)

            recordAbsenceHost.apply {
                // Shows a range already held by the host, for example when the view is recreated.
                if (hasDates) {
                    calendarControl.selectDateRange(startDate, endDate)
                }
            }

            calendarControl.let { control ->
                control.setSelectionMode(DatePickerView.SelectionMode.DATE_RANGE)
                // The calendar starts at the date the profile's contract takes effect.
                recordAbsenceHost.profile.terms.embeddedContract.effectiveFromLocalDate?.let { control.setSelectedStartDate(it) }
                // Registered after the held range is applied to the calendar; renderSelection in
                // onViewCreated renders that range.
                control.datesChangedListener = this
                // toInt truncates the dimension's fractional pixels.
                val bottomPadding = resources.getDimension(R.dimen.fabContainerRequestJourneyHeight)
                    .toInt()
                control.setBottomPadding(bottomPadding)
            }

            startDateView = root.findViewById(R.id.startDate)
            endDateView = root.findViewById(R.id.endDate)
            daysSelectedView = root.findViewById(R.id.days_selected_TV)
        }
    }

    /**
     * A valid range runs ViewAnimator.startFadeOut on both date labels and the days container.
     */
    private fun highlightRange() {
        view?.let {
            ViewAnimator.startFadeOut(
                it.findViewById(R.id.startDate),
                it.findViewById(R.id.endDate),
                it.findViewById(R.id.parentDays_LL),
                resources
            )
        }
    }

    /**
     * An invalid range runs the opposite animation on the same three views.
     */
    private fun unhighlightRange() {
        view?.let {
            ViewAnimator.startFadeIn(
                it.findViewById(R.id.startDate),
                it.findViewById(R.id.endDate),
                it.findViewById(R.id.parentDays_LL),
                resources
            )
        }
    }

    /**
     * The checks are tried in order, and the first match decides the message and validity.
     */
    private fun updateMessage(details: AbsencePeriodDetails, isSelectionPartial: Boolean) {
        // Equal start and end dates mean a single-day pick.
        val samePickedDate = recordAbsenceHost.absence.endDate == recordAbsenceHost.absence.startDate
        val wtp = details.workingTimePattern

        when {
            // When both are public holidays the selection stays valid: one day shows the holiday
            // message, and a longer range shows its duration.
            wtp != null && bothPublicHolidays(wtp) -> {
                if (samePickedDate) {
                    showPublicHoliday()
                } else {
                    showDuration(details.duration)
                }
                recordAbsenceHost.setValid(true)
            }
            // Marks the range invalid and turns the action button into a help button for the
            // changed-pattern dialog.
            details.isPatternEnabled -> {
                showInvalidRange(details)
                recordAbsenceHost.setValid(false)
            }
            // An unpatterned selection is rejected only when it is not partial; a partial one
            // falls through to showing the duration.
            details.isFullyUnpatterned && !isSelectionPartial -> {
                showNonWorkingDay(samePickedDate)
                recordAbsenceHost.setValid(false)
            }
            else -> {
                showDuration(details.duration)
                recordAbsenceHost.setValid(true)
            }
        }
    }

    /**
     * Holds the selection state that this fragment reads and updates; the activity hosting the
     * fragment must implement it.
     */
    interface Host : RecordAbsenceBaseFragment.Host {
        fun setSubmittable(submittable : Boolean)
        fun setDateRange(startDate: LocalDate, endDate: LocalDate)
        fun clearDates()
        fun reset()
        val startDate : LocalDate
        val endDate : LocalDate
        val isSelectionPartial : Boolean
        val hasDates : Boolean
        fun setStartOption(dayOption: DayOption)
        fun setEndOption(dayOption: DayOption)
        fun setHalfDay(isHalfDay: Boolean)
        fun setRangeSelected(selected: Boolean)
        fun setDuration(duration: Duration)
        fun setWorkingTimePattern(workingTimePattern: WorkingTimePattern?)
        fun resetState()
        fun setValid(isValid : Boolean)
        val isDayBased : Boolean
        val isRangeValid : Boolean
        val absence : PlannedAbsence
        val profile : Profile
    }

    companion object {
        /**
         * Creates the fragment with no arguments; its state comes from Host.
         */
        fun create() = PlannedAbsenceDatePickerFragment()
    }

    /**
     * Method injection: stores the use case and sets the base class's analytics tracker.
     */
    @Inject
    fun inject(
        absenceUseCase: AbsencePeriodDetailsUseCase,
        analyticsTracker: AnalyticsTracker
    ) {
        this.absenceUseCase = absenceUseCase
        this.appAnalytics = analyticsTracker
    }
}
