/*
 * Lets the user choose how much of the first and last day of an absence is taken (full day, first
 * half or second half), and shows the dates, working hours and resulting duration. All period
 * state lives in the Host: the fragment reads dates, working-time pattern and absences from it and
 * writes the chosen day options and computed duration back. The flow is onViewCreated, then
 * refreshView (findViews, configureDayOptions, setDefaultDayOptions, recalculate), and after that
 * every radio selection writes to the host and calls recalculate again. Because the cached views
 * are dereferenced with !!, findViews must run before any method that touches them.
 */
package features.absence.common.ui.record.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import cyrevel.com.cyrevel.R
import app.databinding.DateRangeBinding
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.formatExtensions.formatDuration
import common.ui.setTypefaceRes
import features.absence.common.data.DayOptionMapper
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.models.Duration
import features.absence.lateness.domain.Lateness
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.sickness.domain.Sickness
import features.absence.sickness.domain.SicknessPeriodDetailsSource
import features.profile.domain.models.WorkingTimePattern
import features.rotas.rotaplus.shareable.viewBindings
import java.time.LocalDate
import javax.inject.Inject
import legacy.cyrevel.common.AbsenceUnion
import common.ui.widgets.RadioGroupDayOption
import app.util3.LocalDateFormats.formatDateTitle
import app.util3.LocalDateFormats.formatDayName
import app.util3.WorkingTimePatterns.isFirstRangeMissing
import app.util3.WorkingTimePatterns.isSecondRangeMissing
import io.reactivex.rxjava3.core.Single

class StartAndEndDayOptionPickerFragment : RecordAbsenceBaseFragment(R.layout.absence_start_end_type_fragment) {
    /**
     * The binding gives access to the shared toolbar (back label, title and subtitle), which is
     * where the duration text is shown.
     */
    private val binding by viewBindings(DateRangeBinding::bind)
    /**
     * Both use cases are lateinit and are set only by injectDependencies, so injection has to
     * happen before the first recalculate.
     */
    private lateinit var plannedAbsenceUseCase: AbsencePeriodDetailsUseCase
    private lateinit var sicknessUseCase: SicknessPeriodDetailsSource

    /**
     * These stay null until findViews fills them, and most methods below dereference them with !!.
     */
    private var startDateView: TextView? = null
    private var endDateView: TextView? = null
    private var startSubheadingView: TextView? = null
    private var endSubheadingView: TextView? = null
    private var endParentView: View? = null
    private var startDayOptionGroup: RadioGroupDayOption? = null
    private var endDayOptionGroup: RadioGroupDayOption? = null

    /**
     * True when the working-time pattern has no start range; set in setDefaultDayOptions and read
     * by updateDateLabels to show the day-off subheading.
     */
    private var startIsDayOff = false
    private var endIsDayOff = false

    /**
     * Shared selection callback for both groups. The mapped option is stored on the host by group
     * id. For a single-day period a start choice is copied to the end as well, so both sides
     * always agree. The trailing Boolean is ignored, and every selection ends in a fresh duration
     * calculation.
     */
    private var onOptionSelected = { option: RadioGroupDayOption, value: Int?, _: Boolean ->
        val dayOption = DayOptionMapper.fromValue(value)

        when (option.id) {
            R.id.radioGroupDayOption_end -> recordAbsenceHost.setEndDayOption(dayOption)
            R.id.radioGroupDayOption_start -> {
                recordAbsenceHost.setStartDayOption(dayOption)
                if (recordAbsenceHost.isSingleDay) {
                    recordAbsenceHost.setEndDayOption(dayOption)
                }
            }
            else -> {}
        }

        recalculate()
    }

    override val analyticsScreen = AnalyticsScreen.CHOOSE_DAY_OPTIONS

    companion object {
        fun newInstance(): StartAndEndDayOptionPickerFragment = StartAndEndDayOptionPickerFragment()
    }

    /**
     * Method injection: it also fills appAnalytics, a field declared by the base fragment.
     */
    @Inject
    fun injectDependencies(
        plannedAbsenceUseCase: AbsencePeriodDetailsUseCase,
        sicknessUseCase: SicknessPeriodDetailsSource,
        analyticsTracker: AnalyticsTracker
    ) {
        this.plannedAbsenceUseCase = plannedAbsenceUseCase
        this.sicknessUseCase = sicknessUseCase
        this.appAnalytics = analyticsTracker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host is told the fragment is ready before refreshView reads host state, so the host
        // can have its values in place first.
        recordAbsenceHost.onFragmentReady()
        setupHeader()
        refreshView()
    }

    private fun setupHeader() {
        binding.toolbarBinding.backLabel.setOnClickListener(::onBackClick)
        binding.toolbarBinding.titleLabel.text = resources.getString(R.string.What_time)
    }

    private fun onBackClick(view: View?) {
        recordAbsenceHost.onBackPressed()
    }

    /**
     * Recomputes the period duration. No request is made when the sickness is ongoing or when the
     * absence kind has no loader.
     */
    private fun recalculate() {
        // Local copies so the runnable below keeps the host and label it was built with, even if
        // it runs after the view is gone.
        val recordAbsenceHost = recordAbsenceHost
        val subtitleLabel = binding.toolbarBinding.subtitleLabel
        val calculatingRunnable = Runnable {
            recordAbsenceHost.showCalculating()
            subtitleLabel.setText(R.string.calculating)
            subtitleLabel.visibility = if (recordAbsenceHost.isDurationVisible) VISIBLE else GONE
        }

        // Sickness is refreshed first so the ongoing check below sees current data. An ongoing
        // sickness has no end, so no duration is calculated and the subtitle is left unchanged.
        recordAbsenceHost.refreshSickness()
        val sickness = recordAbsenceHost.sickness
        if (sickness != null && sickness.isOngoing) {
            return
        }
        // select picks the loader matching the absence kind. A null result, which is always the
        // case for lateness, leaves without subscribing.
        val single = recordAbsenceHost.absences.select(::loadPlannedAbsence, ::loadSickness, ::loadLateness)
            ?: return

        // The calculating state is posted to the main looper when the subscription starts, and
        // hideCalculating is posted when it is disposed. The success path also hides it directly
        // in applyPeriodDetails.
        subscriptionHelper.subscribeSingle(single, { details ->
            applyPeriodDetails(details)
        }, onSubscribeCallback = {
            Handler(Looper.getMainLooper())
                .post(calculatingRunnable)
        }, onDisposeCallback = {
            Handler(Looper.getMainLooper())
                .post { recordAbsenceHost.hideCalculating() }
        })
    }

    private fun loadPlannedAbsence(plannedAbsence: PlannedAbsence): Single<AbsencePeriodDetails> =
        plannedAbsenceUseCase.getPeriodDetails(plannedAbsence)

    private fun loadSickness(sickness: Sickness): Single<AbsencePeriodDetails> =
        sicknessUseCase.getPeriodDetails(sickness)

    /**
     * Lateness has no period-details source here, so recalculate stops for it and no duration is
     * shown.
     */
    private fun loadLateness(lateness: Lateness): Single<AbsencePeriodDetails>? = null

    /**
     * Stores the result in two places: on the host, and on the planned absence when one exists.
     * For a sickness, plannedAbsence is expected to be null and only the host gets it.
     */
    private fun applyPeriodDetails(details: AbsencePeriodDetails) {
        recordAbsenceHost.hideCalculating()
        updateDurationText(details)
        val recordAbsenceHost = recordAbsenceHost
        recordAbsenceHost.setDuration(details.duration)
        recordAbsenceHost.plannedAbsence?.duration = details.duration
    }

    /**
     * workingTimePattern and pattern hold the same value. The public-holiday text wins only for a
     * single day whose start range is flagged as a holiday; a multi-day period shows the normal
     * duration. With null details the subtitle is cleared.
     */
    private fun updateDurationText(details: AbsencePeriodDetails?) {
        val workingTimePattern = details?.workingTimePattern
        val pattern = details?.workingTimePattern
        val dayInfo = pattern?.start
        val isPublicHoliday = details != null && workingTimePattern != null && dayInfo != null && dayInfo.isPublicHoliday
        when {
            isPublicHoliday && recordAbsenceHost.isSingleDay -> showPublicHolidayText()
            details != null -> {
                val sickness = recordAbsenceHost.sickness
                if (sickness != null && sickness.isOngoing) {
                    // For an ongoing sickness the formatted duration is wrapped in the "so far"
                    // string.
                    setDurationText(getString(R.string.formatted_duration_so_far, details.duration.formatDuration(requireContext())))
                } else {
                    setDurationText(details.duration.formatDuration(requireContext()))
                }
            }
            else -> setDurationText("")
        }
    }

    private fun setDurationText(durationText: String) {
        // The regular font is set every time, which undoes the bold face left by
        // showPublicHolidayText.
        binding.toolbarBinding.subtitleLabel.setTypefaceRes(R.font.galano_grotesque)
        binding.toolbarBinding.subtitleLabel.text = durationText
        binding.toolbarBinding.subtitleLabel.visibility = if (recordAbsenceHost.isDurationVisible) VISIBLE else GONE
    }

    /**
     * The subtitle is forced visible here, unlike setDurationText, which follows
     * isDurationVisible.
     */
    private fun showPublicHolidayText() {
        binding.toolbarBinding.subtitleLabel.setText(R.string.This_is_a_public_holiday)
        binding.toolbarBinding.subtitleLabel.setTypefaceRes(R.font.galano_grotesque_bold)
        binding.toolbarBinding.subtitleLabel.visibility = VISIBLE
    }

    /**
     * A side counts as a day off only when a pattern exists and that side's range is null. With no
     * pattern, both flags stay false and no defaults are forced.
     */
    private fun setDefaultDayOptions() {
        val recordAbsenceHost = recordAbsenceHost
        startIsDayOff = recordAbsenceHost.workingTimePattern?.let { it.start == null } == true
        endIsDayOff = recordAbsenceHost.workingTimePattern?.let { it.end == null } == true
        if (startIsDayOff) {
            // A day off cannot be split, so the host is set to FULL_DAY and the group is marked as
            // a day off.
            recordAbsenceHost.setStartDayOption(DayOption.FULL_DAY)
            startDayOptionGroup!!.markDayOff()
        }
        if (endIsDayOff) {
            recordAbsenceHost.setEndDayOption(DayOption.FULL_DAY)
            endDayOptionGroup!!.markDayOff()
        }
        updateDateLabels()
    }

    /**
     * The date labels are always written. Subheadings are skipped entirely when the host is
     * disabled or has no pattern, so they keep whatever text they had.
     */
    private fun updateDateLabels() {
        val recordAbsenceHost = recordAbsenceHost
        val formattedDateTitle = recordAbsenceHost.startDate.formatDateTitle()
        // A single day shows the bare date; otherwise the start date is wrapped in the "starts"
        // format. A null end date yields an empty date inside the "ends" format.
        startDateView!!.text = if (recordAbsenceHost.isSingleDay) {
            formattedDateTitle
        } else {
            getString(R.string.starts_format, formattedDateTitle)
        }
        endDateView!!.text = getString(R.string.ends_format, recordAbsenceHost.endDate?.formatDateTitle().orEmpty())
        if (recordAbsenceHost.isDisabled) {
            return
        }

        val pattern = recordAbsenceHost.workingTimePattern ?: return
        if (startIsDayOff) {
            startSubheadingView!!.setText(R.string.Day_off)
        } else {
            val range = pattern.start
            if (range != null && range.isPublicHoliday) {
                startSubheadingView!!.setText(R.string.public_holiday)
            } else {
                // Shows the day name with the range's start and end times, with "?" standing in
                // for any missing part.
                startSubheadingView!!.text = getString(R.string.Xs_hours_are_y,
                        recordAbsenceHost.startDate.formatDayName(),
                        pattern.start?.start?.toString().valueOrQuestion(),
                        pattern.start?.end?.toString().valueOrQuestion()
                )
            }
        }
        if (endIsDayOff) {
            endSubheadingView!!.setText(R.string.Day_off)
        } else {
            val range = pattern.end
            if (range != null && range.isPublicHoliday) {
                endSubheadingView!!.text = getString(R.string.public_holiday)
            } else {
                endSubheadingView!!.text = getString(R.string.Xs_hours_are_y,
                        recordAbsenceHost.endDate?.formatDayName().valueOrQuestion(),
                        pattern.end?.start?.toString().valueOrQuestion(),
                        pattern.end?.end?.toString().valueOrQuestion()
                )
            }
        }
    }

    private fun refreshView() {
        findViews()
        configureDayOptions(recordAbsenceHost.isSingleDay)
        setDefaultDayOptions()
        recalculate()
    }

    private fun configureDayOptions(isSingleDay: Boolean) {
        // Sizes scale with screen width. For example, 1080 px gives a group height of 288 (1080 /
        // 3.75) and an option width of 308 (1080 / 3.5 = 308.57, truncated).
        val halfHeight = (resources.displayMetrics.widthPixels / 3.75).toInt()
        startDayOptionGroup!!.layoutParams.height = halfHeight
        endDayOptionGroup!!.layoutParams.height = halfHeight
        val w = (resources.displayMetrics.widthPixels / 3.5).toInt()
        startDayOptionGroup!!.setOptionSize(w, halfHeight)
        endDayOptionGroup!!.setOptionSize(w, halfHeight)

        val recordAbsenceHost = recordAbsenceHost
        val workingTimePattern = recordAbsenceHost.workingTimePattern
        // A group is disabled when the pattern helper reports its range missing. A null pattern
        // disables neither group.
        val isStartDisabled = workingTimePattern?.let { isFirstRangeMissing(it) } == true
        val isEndDisabled = workingTimePattern?.let { isSecondRangeMissing(it) } == true
        if (isStartDisabled) {
            startDayOptionGroup!!.setDisabled(true)
        }
        if (isEndDisabled) {
            endDayOptionGroup!!.setDisabled(true)
        }

        // NO_VALUE from the host is shown as FULL_DAY. Only the radio selection changes here; the
        // host value is left as it is.
        val startDayOption = if (recordAbsenceHost.startDayOption == DayOption.NO_VALUE)
            DayOption.FULL_DAY
        else
            recordAbsenceHost.startDayOption
        startDayOptionGroup!!.selectOption(startDayOption.apiValue)
        val endDayOption = if (recordAbsenceHost.endDayOption == DayOption.NO_VALUE)
            DayOption.FULL_DAY
        else
            recordAbsenceHost.endDayOption
        endDayOptionGroup!!.selectOption(endDayOption.apiValue)

        // Single-day periods, ongoing sickness and periods with no end date hide the end section
        // and offer all three options on the start group. Otherwise the start offers full day or
        // second half, and the end offers first half or full day, so a period can begin midday on
        // its first day and finish midday on its last.
        if (isSingleDay || recordAbsenceHost.sickness?.isOngoing == true || recordAbsenceHost.endDate == null) {
            endParentView!!.visibility = GONE
            startDayOptionGroup!!.addOption(DayOption.FIRST_HALF, onOptionSelected)
            startDayOptionGroup!!.addOption(DayOption.FULL_DAY, onOptionSelected)
            startDayOptionGroup!!.addOption(DayOption.SECOND_HALF, onOptionSelected)
        } else {
            startDayOptionGroup!!.addOption(DayOption.FULL_DAY, onOptionSelected)
            startDayOptionGroup!!.addOption(DayOption.SECOND_HALF, onOptionSelected)
            endDayOptionGroup!!.addOption(DayOption.FIRST_HALF, onOptionSelected)
            endDayOptionGroup!!.addOption(DayOption.FULL_DAY, onOptionSelected)
        }
    }

    /**
     * When the fragment has no view yet, nothing is looked up and the fields keep their previous
     * values.
     */
    private fun findViews() {
        val view = view
        if (view != null) {
            startDateView = view.findViewById(R.id.startDate_TV)
            endDateView = view.findViewById(R.id.endDate_TV)
            startSubheadingView = view.findViewById(R.id.startSubheading)
            endSubheadingView = view.findViewById(R.id.endSubheading)
            endParentView = view.findViewById(R.id.parent_end)
            startDayOptionGroup = view.findViewById(R.id.radioGroupDayOption_start)
            endDayOptionGroup = view.findViewById(R.id.radioGroupDayOption_end)
        }
    }

    /**
     * The cast throws when the attached host does not implement this Host.
     */
    override val recordAbsenceHost: Host
        get() = host as Host

    /**
     * Used to show "?" wherever a day name or time is unavailable.
     */
    private fun String?.valueOrQuestion(): String = this ?: "?"

    /**
     * Contract the owner of this fragment must implement. It is the single store for the period's
     * dates, day options, sickness, pattern and duration that this fragment reads and updates.
     */
    interface Host : RecordAbsenceBaseFragment.Host {
        /**
         * Sets the start day option.
         */
        fun setStartDayOption(startDayOption: DayOption?)

        /**
         * Sets the end day option.
         */
        fun setEndDayOption(endDayOption: DayOption?)

        /**
         * The start day option.
         */
        val startDayOption: DayOption

        /**
         * The sickness of this period.
         */
        val sickness: Sickness?

        /**
         * Sets the [duration][Duration] of this period.
         */
        fun setDuration(duration: Duration?)

        /**
         * Notifies the host that this fragment is ready.
         */
        fun onFragmentReady()

        /**
         * The planned absence of this period.
         */
        val plannedAbsence: PlannedAbsence?

        /**
         * The start date of this period.
         */
        val startDate: LocalDate

        /**
         * Refreshes the [sickness][Sickness] info.
         */
        fun refreshSickness()

        /**
         * The end date of this period.
         */
        val endDate: LocalDate?

        /**
         * Whether this period is a single day only.
         */
        val isSingleDay: Boolean

        /**
         * Shows the calculating state.
         */
        fun showCalculating()

        /**
         * Whether the [duration][Duration] is visible.
         */
        val isDurationVisible: Boolean

        /**
         * The working-time-pattern for this period.
         */
        val workingTimePattern: WorkingTimePattern?

        /**
         * Hides the calculating state.
         */
        fun hideCalculating()

        /**
         * Whether this period is disabled.
         */
        val isDisabled: Boolean

        /**
         * The end day option.
         */
        val endDayOption: DayOption

        /**
         * The absence union
         */
        val absences: AbsenceUnion
    }
}
