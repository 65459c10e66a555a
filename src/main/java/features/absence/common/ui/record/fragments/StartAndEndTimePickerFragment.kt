/*
 * Lets the user pick start and end times for an absence and keeps them inside the working time
 * pattern's ranges. Each choice from a time picker dialog is validated, stored on the host and
 * shown in the layout. Then the absence duration is recalculated. The host holds all state: the
 * times, their "set" flags, the dates, the pattern and the calculation flags. This fragment reads
 * and writes that state through the Host interface. The duration is fetched asynchronously from
 * the planned-absence or sickness use case, and its result picks the subtitle shown in the
 * toolbar.
 */
package features.absence.common.ui.record.fragments

import android.app.TimePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import com.github.florent37.viewanimator.ViewAnimator as ViewAnimations
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.formatExtensions.formatDuration
import common.ui.SnackbarFactory
import common.ui.setTextColorRes
import common.ui.setTypefaceRes
import app.databinding.DateTimeRangeBinding
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.lateness.domain.Lateness
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.sickness.domain.Sickness
import features.absence.sickness.domain.SicknessPeriodDetailsSource
import features.profile.domain.models.WorkingTimePattern
import features.rotas.rotaplus.shareable.viewBindings
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeParseException
import javax.inject.Inject
import kotlin.math.roundToInt
import legacy.cyrevel.common.AbsenceUnion
import logging.Logger
import app.util3.LocalDateFormats
import app.util3.LocalTimeFormats
import app.util3.WorkingTimePatterns
import app.util3.LocalDateFormats.formatDateWithWeekday
import app.util3.LocalTimeFormats.formatTimeDefault

class StartAndEndTimePickerFragment :
    RecordAbsenceBaseFragment(R.layout.absence_start_end_type_inhours_fragment) {
    /**
     * View binding for the date/time layout; the toolbar part of it carries the subtitle label
     * that reports the duration status.
     */
    private val binding by viewBindings(DateTimeRangeBinding::bind)
    private val durationBinding get() = binding.toolbar
    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.CHOOSE_TIMES

    /**
     * For a picked start time, when the host is not on a 24-hour clock the minute is rounded to
     * five, so 14:58 becomes 14:55. A start later than a stored end is rejected with a flash when
     * the host has a time limit. Otherwise the time is clamped, stored and marked set, and the
     * duration is recalculated.
     */
    private val onStartTimeSetListener: (TimePicker?, Int, Int) -> Unit =
        { _, hour, minute ->
            val host = recordAbsenceHost
            val newTime = if (host.is24HourClock) {
                LocalTime.of(hour, minute)
            } else {
                LocalTime.of(hour, roundMinute(minute))
            }

            val workingTimePattern = host.workingTimePattern
            val endTime = host.getEndTime()

            if (host.hasTimeLimit && endTime != null && newTime.isAfter(endTime)) {
                flashTimeField(binding.startTime)
            } else {
                // The pattern's start range bounds the start time; with no pattern or no start
                // range the picked time is kept as is.
                val workingRule = workingTimePattern?.start
                val correctedTime = if (workingRule != null) {
                    clampToRange(newTime, workingRule)
                } else {
                    newTime
                }
                host.setStartTime(correctedTime)
                host.setStartTimeSet(true)

                binding.startTime.text = correctedTime.formatTimeDefault()
                binding.startTime.setTextColor(Color.BLACK)
                updateAbsenceDuration()
            }
            Unit
        }

    /**
     * Mirrors the start listener for the end time, checked against the stored start and clamped to
     * the pattern's end range.
     */
    private val onEndTimeSetListener: (TimePicker?, Int, Int) -> Unit =
        { _, hour, minute ->
            val host = recordAbsenceHost
            val newTime = if (host.is24HourClock) {
                LocalTime.of(hour, minute)
            } else {
                LocalTime.of(hour, roundMinute(minute))
            }

            val workingTimePattern = host.workingTimePattern
            val startTime = host.getStartTime()

            if (host.hasTimeLimit && startTime != null && newTime.isBefore(startTime)) {
                flashTimeField(binding.endTime)
            } else {
                val workingRule = workingTimePattern?.end
                val correctedTime = if (workingRule != null) {
                    clampToRange(newTime, workingRule)
                } else {
                    newTime
                }
                host.setEndTime(correctedTime)
                host.setEndTimeSet(true)

                binding.endTime.text = correctedTime.formatTimeDefault()
                binding.endTime.setTextColor(Color.BLACK)
                updateAbsenceDuration()
            }
            Unit
        }

    /**
     * The cast throws if the attached host does not implement this fragment's Host interface.
     */
    override val recordAbsenceHost: Host
        get() = host as Host

    private lateinit var plannedAbsenceUseCase: AbsencePeriodDetailsUseCase

    private lateinit var sicknessUseCase: SicknessPeriodDetailsSource

    /**
     * Method injection fills the lateinit use cases. updateAbsenceDuration reads them on view
     * creation, so this must run before the view is created or access throws.
     */
    @Inject
    fun injectDependencies(
        plannedAbsenceUseCase: AbsencePeriodDetailsUseCase,
        sicknessUseCase: SicknessPeriodDetailsSource,
        analyticsTracker: AnalyticsTracker,
    ) {
        this.plannedAbsenceUseCase = plannedAbsenceUseCase
        this.sicknessUseCase = sicknessUseCase
        appAnalytics = analyticsTracker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are bound before the views are filled, and the toolbar title is set here.
        bindListeners()

        refreshTimeViews()
    }

    /**
     * Moves a time into the inclusive range. For a range of 09:00–17:00, 08:30 becomes 09:00 and
     * 17:30 becomes 17:00, each with a snackbar naming the bound, while 12:00 is returned
     * unchanged. A DateTimeParseException is logged and the unclamped time kept.
     */
    private fun clampToRange(newTime: LocalTime, workingRule: WorkingTimePattern.LocalTimeRange): LocalTime {
        return try {
            val startOfRule = workingRule.start
            val endOfRule = workingRule.end
            when {
                newTime.isBefore(startOfRule) -> {
                    val formatted = startOfRule.formatTimeDefault()
                    SnackbarFactory.showSnackbar(
                        requireView(),
                        String.format(getString(R.string.time_before_wtp), formatted)
                    )
                    startOfRule
                }
                newTime.isAfter(endOfRule) -> {
                    val formatted = endOfRule.formatTimeDefault()
                    SnackbarFactory.showSnackbar(
                        requireView(),
                        String.format(getString(R.string.time_after_wtp), formatted)
                    )
                    endOfRule
                }
                else -> newTime
            }
        } catch (ex: DateTimeParseException) {
            Logger.logException(ex)
            newTime
        }
    }

    /**
     * The default end is the latest time of the pattern's end range; null when there is no pattern
     * or no end range.
     */
    private fun getDefaultEndTime(): LocalTime? {
        val workingTimePattern = recordAbsenceHost.workingTimePattern
        return workingTimePattern?.end?.end
    }

    /**
     * The default start is the earliest time of the pattern's start range, or null as for the end.
     */
    private fun getDefaultStartTime(): LocalTime? {
        val workingTimePattern = recordAbsenceHost.workingTimePattern
        return workingTimePattern?.start?.start
    }

    /**
     * Defaults are stored first so that hasStartTime and hasEndTime already reflect them when the
     * fields are drawn. The duration request follows, and resetState runs last.
     */
    private fun refreshTimeViews() {
        val host = recordAbsenceHost

        // True only when a pattern exists and lacks a start range; a null pattern yields false, so
        // the field stays editable.
        val startInvisible = host.workingTimePattern?.let { it.start == null } == true
        val endInvisible = host.workingTimePattern?.let { it.end == null } == true

        applyDefaultTimes()

        updateStartFields(startInvisible)
        updateEndFields(endInvisible)

        updateAbsenceDuration()

        host.resetState()
    }

    private fun updateEndFields(endInvisible: Boolean) {
        val host = recordAbsenceHost
        val binding = binding

        // When no end time is set the field shows "not set" text, with its colour left unchanged.
        if (host.hasEndTime()) {
            val formatted = host.getEndTime()?.let { it.formatTimeDefault() }
            // If the host reports an end time but returns null, midnight is shown.
            binding.endTime.text =
                formatted ?: LocalTime.parse("00:00:00").formatTimeDefault()
        } else {
            binding.endTime.setText(R.string.Not_set_brackets)
        }

        val endDate =
            host.getEndDate().formatDateWithWeekday()

        requireView().findViewById<TextView>(R.id.end_date).text =
            String.format(getString(R.string.ends_format), endDate)

        // Runs after the time text is written, so "Day off" and the dimmed colour replace it and
        // the container stops reacting to taps.
        if (endInvisible) {
            binding.endDateTimeContainer.isEnabled = false
            binding.endTime.setText(R.string.Day_off)
            binding.endTime.setTextColorRes(R.color.Black_new_branding_50)
        }
    }

    private fun updateStartFields(startInvisible: Boolean) {
        val host = recordAbsenceHost
        val startDate =
            host.getStartDate().formatDateWithWeekday()

        requireView().findViewById<TextView>(R.id.start_date).text =
            String.format(getString(R.string.starts_format), startDate)

        val binding = binding
        // Returns early so the "Day off" text is not overwritten by the time branch below.
        if (startInvisible) {
            binding.startDateTimeContainer.isEnabled = false
            binding.startTime.setText(R.string.Day_off)
            binding.startTime.setTextColorRes(R.color.Black_new_branding_50)
            return
        }

        if (host.hasStartTime()) {
            val formatted =
                host.getStartTime()?.let { it.formatTimeDefault() }
            binding.startTime.text =
                formatted ?: LocalTime.parse("00:00:00").formatTimeDefault()
        } else {
            binding.startTime.setText(R.string.Not_set_brackets)
            binding.startTime.setTextColorRes(android.R.color.darker_gray)
        }
    }

    /**
     * The host is told a calculation started and the subtitle shows "calculating" before the
     * request. The absence union picks the use case by type. A lateness maps to null, so no
     * request is made and nothing here replaces the calculating label.
     */
    private fun updateAbsenceDuration() {
        val host = recordAbsenceHost
        host.startCalculation()
        showCalculating()
        val periodDetails = host.getAbsence().select(
            { absence: PlannedAbsence -> plannedAbsenceUseCase.getPeriodDetails(absence) },
            { sickness: Sickness -> sicknessUseCase.getPeriodDetails(sickness) },
            { lateness: Lateness -> null }
        )

        periodDetails?.let {
            // The single result is delivered through the base fragment's subscription helper; on
            // success applyAbsenceDetails updates the subtitle and the host flags.
            subscriptionHelper.subscribeSingle(
                it,
                {
                    applyAbsenceDetails(it)
                }
            )
        }
    }

    /**
     * Only unset times are filled, and only from the pattern; if a pattern range is missing that
     * time stays unset.
     */
    private fun applyDefaultTimes() {
        val host = recordAbsenceHost

        if (!host.hasStartTime()) {
            val startTime = getDefaultStartTime()
            if (startTime != null) {
                host.setStartTime(startTime)
                host.setStartTimeSet(true)
            }
        }

        if (!host.hasEndTime()) {
            val endTime = getDefaultEndTime()
            if (endTime != null) {
                host.setEndTime(endTime)
                host.setEndTimeSet(true)
            }
        }
    }

    /**
     * Clears the pending calculation and resets state before choosing the subtitle. When both days
     * of the pattern are public holidays, a single-day absence shows the holiday label and a
     * longer one shows the duration. A zero duration shows "not a working day" only with a time
     * limit and partial days allowed. All other cases show the duration. The host is then marked
     * calculated.
     */
    private fun applyAbsenceDetails(absencePeriodDetails: AbsencePeriodDetails) {
        val host = recordAbsenceHost
        host.clearCalculation()
        host.resetState()

        val workingTimePattern = host.workingTimePattern
        if (workingTimePattern != null && WorkingTimePatterns.bothPublicHolidays(workingTimePattern)) {
            val endDate = host.getEndDate()
            if (endDate == host.getStartDate()) {
                showPublicHoliday()
            } else {
                showDuration(absencePeriodDetails)
            }
        } else if (absencePeriodDetails.duration.isZero() && host.hasTimeLimit && isPartialDayAllowed()) {
            showNotWorkingDay()
        } else {
            showDuration(absencePeriodDetails)
        }

        host.setCalculated(true)
    }

    private fun showPublicHoliday() {
        val subtitle = durationBinding.subtitleLabel
        subtitle.text = getString(R.string.This_is_a_public_holiday)
        subtitle.setTypefaceRes(R.font.galano_grotesque_bold)
        subtitle.setTextColorRes(android.R.color.darker_gray)
    }

    private fun showNotWorkingDay() {
        val subtitle = durationBinding.subtitleLabel
        subtitle.text = getString(R.string.This_is_not_a_working_day)
        subtitle.setTypefaceRes(R.font.galano_grotesque_bold)
        subtitle.setTextColorRes(android.R.color.black)
    }

    private fun showCalculating() {
        val subtitle = durationBinding.subtitleLabel
        subtitle.text = getString(R.string.calculating)
        subtitle.setTypefaceRes(R.font.galano_grotesque)
        subtitle.setTextColorRes(android.R.color.darker_gray)
    }

    /**
     * Duration text comes from the formatting extension using the fragment's context, so it needs
     * the fragment attached.
     */
    private fun showDuration(absencePeriodDetails: AbsencePeriodDetails) {
        val subtitle = durationBinding.subtitleLabel
        subtitle.text = absencePeriodDetails.duration.formatDuration(
            requireContext()
        )
        subtitle.setTypefaceRes(R.font.galano_grotesque)
        subtitle.setTextColorRes(android.R.color.darker_gray)
    }

    private fun bindListeners() {
        val binding = binding
        // Tapping either container opens the matching time picker; the containers may be disabled
        // for "Day off" in refreshTimeViews.
        binding.startDateTimeContainer.setOnClickListener { showStartTimePicker() }
        binding.endDateTimeContainer.setOnClickListener { showEndTimePicker() }

        durationBinding.backLabel.setOnClickListener { recordAbsenceHost.onBackPressed() }
        durationBinding.titleLabel.text = getString(R.string.What_time)
    }

    // Rounds to the nearest 5 minutes, keeping the result within the hour (at most 55).
    @Suppress("MagicNumber")
    private fun roundMinute(timePickerMinute: Int): Int {
        val timePickerWave = 5
        // Minute 3 gives 0.6, which rounds to 1 and then 5; minute 2 gives 0.4, which rounds to 0.
        val datePickerMinute = (timePickerMinute / timePickerWave.toDouble()).roundToInt()
        val newMinute = datePickerMinute * timePickerWave

        val lastPickerMinute = 60 - timePickerWave
        return when {
            // Minutes 58 and 59 round to 60, which would overflow the hour; they map to 55
            // instead.
            newMinute == 60 -> lastPickerMinute
            else -> newMinute
        }
    }

    private fun isPartialDayAllowed(): Boolean {
        return false
    }

    /**
     * Gives feedback for a rejected time. The animation needs an activity for its colours and the
     * snackbar needs a view, so each part is skipped when its dependency is missing.
     */
    private fun flashTimeField(timeField: TextView) {
        val activity = activity
        if (activity != null) {
            // Flashes the field with repeat count 2 at 200 ms, then animates the text colour from
            // grey to black over 300 ms.
            ViewAnimations.animate(timeField)
                .flash().repeatCount(2).duration(200)
                .thenAnimate(timeField)
                .textColor(
                    ContextCompat.getColor(activity, android.R.color.darker_gray),
                    ContextCompat.getColor(activity, android.R.color.black)
                )
                .repeatCount(1)
                .duration(300)
                .start()
        }
        if (view != null) {
            SnackbarFactory.showSnackbarRes(requireView(), R.string.time_wrong)
        }
    }

    /**
     * The dialog opens at the stored start time, or at noon when none is set, always in 24-hour
     * mode.
     */
    private fun showStartTimePicker() {
        val host = recordAbsenceHost
        val timeOnDialog = host.getStartTime() ?: LocalTime.NOON

        TimePickerDialog(
            activity,
            onStartTimeSetListener,
            timeOnDialog.hour,
            timeOnDialog.minute,
            true
        ).show()
    }

    /**
     * Same as the start picker, using the stored end time or noon.
     */
    private fun showEndTimePicker() {
        val host = recordAbsenceHost
        val timeOnDialog = host.getEndTime() ?: LocalTime.NOON

        TimePickerDialog(
            activity,
            onEndTimeSetListener,
            timeOnDialog.hour,
            timeOnDialog.minute,
            true
        ).show()
    }

    /**
     * Contract the hosting screen must implement. It owns the absence being recorded, its times,
     * dates and flags, and the working time pattern this fragment clamps against.
     */
    interface Host : RecordAbsenceBaseFragment.Host {

        fun hasStartTime(): Boolean
        fun getStartTime(): LocalTime?
        fun setStartTime(startTime: LocalTime)
        fun setStartTimeSet(startTimeSet: Boolean)
        val workingTimePattern: WorkingTimePattern?
        fun setCalculated(calculated: Boolean)
        fun resetState()
        fun clearCalculation()
        fun getAbsence(): AbsenceUnion
        fun startCalculation()
        fun hasEndTime(): Boolean
        fun getEndTime(): LocalTime?
        fun setEndTime(endTime: LocalTime)
        fun setEndTimeSet(endTimeSet: Boolean)
        val hasTimeLimit: Boolean
        val is24HourClock: Boolean
        fun getStartDate(): LocalDate
        fun getEndDate(): LocalDate
    }

    companion object {
        /**
         * Takes no arguments; all state is read from the host after attachment.
         */
        fun newInstance(): StartAndEndTimePickerFragment {
            return StartAndEndTimePickerFragment()
        }
    }
}
