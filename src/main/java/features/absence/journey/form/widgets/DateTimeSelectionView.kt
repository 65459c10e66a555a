/*
 * Lets the user pick an absence's start and end as whole days, as days with a day option, or as
 * dates with times. It publishes the result as a Triple of two Absence.Point values plus an
 * ongoing flag. Three BehaviorSubjects hold the state: the selected type, the local date pair and
 * the ongoing switch. buildRangeStream switches on the type and combines the dates with the
 * matching picker's stream. Date clicks only report the current pair to callbacks, so callers feed
 * new dates back via setLocalDatesFromPair or dateRange. Subscriptions are made in init and
 * disposed when the view-tree lifecycle owner, registered on attach, reaches ON_DESTROY.
 */
package features.absence.journey.form.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import cyrevel.com.cyrevel.R
import common.ui.setVisibleAnimated
import app.databinding.DateTimeSectionBinding
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.DayOption
import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.LocalDate
import java.time.LocalTime
import io.reactivex.rxjava3.kotlin.addTo
import app.absence.util.dayOptions
import app.util3.LocalDateFormats.formatDateLabel
import app.util3.isDayPoint
import app.util3.isSingleDay
import app.util3.isUnsetRange
import app.absence.util.times
import app.util3.toDateTimePair
import app.util3.toDayPair
import app.util3.toLocalDatePair
import app.util3.toYearPair

/**
 * UI to select a start and end date with options based on what type of absence the user is creating.
 *
 * DayOption: Cover the case where an absence can have two partial days.
 * TimeOptions: Date times based on the absence types minute time slots
 * NoOptions: Full dates.
 */

@SuppressLint("SetTextI18n")
class DateTimeSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Defines the type of options available to the user. Helps define the user's options.
     */
    enum class Type {
        DayOptions,
        TimeOptions,
        NoOptions
    }

    var isOneDay: Boolean = false

    /**
     * Defines the range of values the user has selected.
     *
     *  point values are points in time. A point could mean a day or a dateTime.
     *  third value is a flag that indicates whether the range is ongoing.
     */
    var dateRange: Triple<Absence.Point, Absence.Point, Boolean>? = null
        set(value) {
            field = value
            // Storing null only records it; the pickers, the dates and the switch keep their last
            // state.
            value ?: return
            // Day points drive the day option picker and any other point drives the time picker.
            // Either way the dates then go into localDatesSubject, so the active range stream
            // recombines and renderRange redraws the labels.
            if (value.isDayPoint()) {
                binding.dayOptionPicker.optionsRange = value.toDayPair().dayOptions()
            } else {
                binding.timePicker.setTimeRange(value.toDateTimePair().times())
            }

            /**
             * Need to account for when the local date is potentially a time point so extract
             * the local date.
             */
            localDatesSubject.onNext(value.toLocalDatePair())
            // The third flag is mirrored onto allDaySwitch. When this changes the switch's state,
            // its listener pushes the flag into ongoingSubject and calls onGoingSwitchPressed, so
            // the emitted range carries the same flag.
            binding.allDaySwitch.isChecked = value.third
            // TODO: Check Time options time range as well?
        }

    var duration: Duration? = null
        set(value) {
            field = value
            // Days use the singular quantity only when asFloat is exactly 1; 0.5 or 2 days both
            // ask for quantity 2. Null empties the label.
            binding.startLabel.text = if (value == null) "" else when (value) {
                is Duration.Days -> resources.getQuantityString(R.plurals.day_string, if (value.asFloat == 1f) 1 else 2, value.asString)
                is Duration.HoursAndMinutes -> resources.getString(R.string.short_hours_and_minutes, value.hours, value.minutes)
            }
        }

    @StringRes
    var errorMessage: Int? = null
        set(value) {
            field = value
            // A resource id shows its string in valueLabel; null empties the label and hides it.
            binding.valueLabel.text = if (value == null) "" else context.getString(value)
            binding.valueLabel.setVisibleAnimated(value != null)
        }

    @StringRes
    var startWarning: Int? = null
        set(value) {
            field = value
            // Shown in endValue; null empties and hides it.
            binding.endValue.text = if (value == null) "" else context.getString(value)
            binding.endValue.setVisibleAnimated(value != null)
        }

    @StringRes
    var endWarning: Int? = null
        set(value) {
            field = value
            // Shown in durationLabel; null hides it and empties its text.
            binding.durationLabel.setVisibleAnimated(value != null)
            binding.durationLabel.text = if (value == null) "" else context.getString(value)
        }

    /**
     * Emits only once a date pair that is not the unset range exists and, for the day and time
     * types, the picker has emitted. A type change restarts it from the new type's sources.
     */
    fun getDateRangeStream(): Observable<Triple<Absence.Point, Absence.Point, Boolean>> = dateRangeStream

    /**
     * allDaySwitch serves as the ongoing toggle throughout this view.
     */
    fun isOngoingChecked() = binding.allDaySwitch.isChecked

    var canSelectPastDates: Boolean = true

    var canSelectFutureDates: Boolean = true

    var onConflictsSelected: () -> Unit = {}

    /**
     * These callbacks only receive the current pair. The view's dates change only when a caller
     * passes new ones back through setLocalDatesFromPair or dateRange.
     */
    var onStartDateSelected: (Pair<LocalDate, LocalDate>) -> Unit = {}

    var onEndDateSelected: (Pair<LocalDate, LocalDate>) -> Unit = {}

    var onStartTimePressed: (LocalTime) -> Unit = {}

    var onEndTimePressed: (LocalTime) -> Unit = {}

    var onStartDayOptionPressed: () -> Unit = {}

    var onEndDayOptionPressed: () -> Unit = {}

    var onGoingSwitchPressed: ((Boolean) -> Unit) = {}

    /**
     * Starts false, matching an unchecked switch, so the combined range streams can emit before
     * the switch is touched.
     */
    private val ongoingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Defaults to DayOptions, so the day option picker is shown and used until setType is called.
     */
    private val typeSubject: BehaviorSubject<Type> = BehaviorSubject.createDefault(Type.DayOptions)

    /**
     * LocalDate.MIN to LocalDate.MIN is the placeholder before any dates are set. The range
     * streams drop pairs for which isUnsetRange holds, and localDates can use !! because a value
     * is always present.
     */
    private val localDatesSubject: BehaviorSubject<Pair<LocalDate, LocalDate>> =
        BehaviorSubject.createDefault(LocalDate.MIN to LocalDate.MIN)

    private val disposables = CompositeDisposable()

    /**
     * Declared above init because properties and init blocks run in textual order. Moving binding
     * or the subjects below init would leave them uninitialised while the listeners and streams
     * are built.
     */
    private val binding: DateTimeSectionBinding = DateTimeSectionBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val dateRangeStream: Observable<Triple<Absence.Point, Absence.Point, Boolean>>

    init {
        binding.conflictButton.setOnClickListener { onConflictsSelected() }

        binding.startValue.setOnClickListener { onStartDateSelected(localDates) }

        binding.endLabel.setOnClickListener { onEndDateSelected(localDates) }

        // Every checked-state change, whether from the user, setOngoing, setOngoingVisible or the
        // dateRange setter, reaches ongoingSubject before the external callback runs.
        binding
            .allDaySwitch
            .setOnCheckedChangeListener { _, checked ->
                ongoingSubject.onNext(checked)
                onGoingSwitchPressed.invoke(checked)
            }


        binding.dayOptionPicker.apply {
            onStartSelected = { onStartDayOptionPressed.invoke() }
            onEndSelected = { onEndDayOptionPressed.invoke() }
        }
        binding.timePicker.apply {
            onStartSelected = { onStartTimePressed.invoke(it) }
            onEndSelected = { onEndTimePressed.invoke(it) }
        }

        dateRangeStream = buildRangeStream()

        typeSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { handleType(it) }
            .addTo(disposables)

        // renderRange runs on the main thread for every emitted range, so the labels follow both
        // user picks and dateRange updates.
        dateRangeStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { renderRange(it) }
            .addTo(disposables)

        // Acts only while the type is DayOptions and the switch is visible. Then a checked switch
        // disables the end day option and an unchecked one enables it.
        allDayStream(this)
            .subscribeBy {
                binding.apply {
                    dayOptionPicker.setEndEnabled(!isOngoingChecked())
                }
            }
            .addTo(disposables)

        // In DayOptions mode, tells the day option picker whether start and end fall on the same
        // day. This is re-evaluated for each date pair that arrives while the view is enabled.
        typeSubject
            .observeOn(AndroidSchedulers.mainThread())
            .filter(::isDayOptionsType)
            .flatMap { localDatesForType(this, it) }
            .subscribeBy { binding.dayOptionPicker.setOneDay(it) }
            .addTo(disposables)

    }

    /**
     * Both ends of the day option picker are set directly here, without consulting the ongoing
     * switch.
     */
    override fun setEnabled(value: Boolean) {
        super.setEnabled(value)
        binding.apply {
            startValue.isEnabled = value
            endLabel.isEnabled = value
            timePicker.isEnabled = value
            dayOptionPicker.setStartEnabled(value)
            dayOptionPicker.setEndEnabled(value)
            allDaySwitch.isEnabled = value
        }
    }

    /**
     * Applies to both pickers, whichever one is currently visible.
     */
    fun setEndTimeEnabled(enabled: Boolean) {
        binding.dayOptionPicker.setEndEnabled(enabled)
        binding.timePicker.setEndEnabled(enabled)
    }

    fun setStartTimeEnabled(enabled: Boolean) {
        binding.dayOptionPicker.setStartEnabled(enabled)
        binding.timePicker.setStartEnabled(enabled)
    }

    fun setOngoing(value: Boolean) {
        binding.allDaySwitch.isChecked = value
    }

    /**
     * Hiding the switch also unchecks it, which pushes false through the listener, so hiding it
     * clears the ongoing flag in the emitted range.
     */
    fun setOngoingVisible(value: Boolean) {
        binding.allDaySwitch.visibility = if (value) View.VISIBLE else View.GONE
        if (value.not()) {
            setOngoing( false)
        }
    }

    /**
     * These pass through to the time picker. They affect the emitted range only in TimeOptions
     * mode, where that picker's range feeds dateRangeStream.
     */
    var timeRange: Pair<LocalTime, LocalTime>
        get() = binding.timePicker.timeRange
        set(value) { binding.timePicker.setTimeRange(value) }

    var minuteStep: Int
        get() = binding.timePicker.minuteStep
        set(value) {
            binding.timePicker.minuteStep = value
        }

    var minMaxStartTime: Pair<LocalTime, LocalTime>
        get() = binding.timePicker.minMaxStartTime
        set(value) {
            binding.timePicker.minMaxStartTime = value
        }

    var minMaxEndTime: Pair<LocalTime, LocalTime>
        get() = binding.timePicker.minMaxEndTime
        set(value) {
            binding.timePicker.minMaxEndTime = value
        }

    /**
     * Before any dates are set, this returns the MIN placeholder pair.
     */
    val localDates: Pair<LocalDate, LocalDate>
        get() = localDatesSubject.value!!

    fun setConflictCount(count: Int) {
        binding.conflictButton.count = count
    }

    /**
     * Triggers a new range emission through the active type's stream, unless the pair equals the
     * previous one or is the unset range.
     */
    fun setLocalDatesFromPair(dates: Pair<LocalDate, LocalDate>) {
        localDatesSubject.onNext(dates)
    }

    /**
     * Switches the visible picker and, via switchMap, drops the previous type's range stream in
     * favour of the new one.
     */
    fun setType(type: Type) {
        typeSubject.onNext(type)
    }

    fun setConflictsVisible(visible: Boolean) {
        binding.conflictButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Disposal is final: these streams are not rebuilt if the view is used again after
        // ON_DESTROY.
        disposables.dispose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is added on each attach. If no lifecycle owner is found in the view tree,
        // this path never disposes the subscriptions.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    /**
     *  3 cases:
     *   Day -> day option pickers
     *   Time -> time pickers
     *   No options -> Full days based off of the local dates.
     */

    private fun buildRangeStream(): Observable<Triple<Absence.Point, Absence.Point, Boolean>> =
        typeSubject
            .switchMap { rangeForType(this, it) }

    private fun rangeForType(view: DateTimeSelectionView, type: Type) = when (type) {
        Type.DayOptions -> view.dayRangeStream()
        Type.TimeOptions -> view.timeRangeStream()
        Type.NoOptions -> view.fullDayRangeStream()
    }

    private fun dayRangeStream() = binding.run {
        // combineLatest waits for each of the three sources once, so optionsRangeChanges must emit
        // before any day range appears. Dates (d1, d2) with options (o1, o2) give Triple(day(d1,
        // o1), day(d2, o2), ongoing).
        Observable.combineLatest(
            localDatesSubject
                .distinctUntilChanged()
                .filter(::isDateSelected),
            dayOptionPicker.optionsRangeChanges.distinctUntilChanged(),
            ongoingSubject,
            ::combineDayRange
        )
    }


    private fun isDateSelected(it: Pair<LocalDate, LocalDate>) =
        !it.isUnsetRange()

    private fun combineDayRange(
        dates: Pair<LocalDate, LocalDate>,
        options: Pair<DayOption, DayOption>,
        ongoing: Boolean
    ) = Triple(
        Absence.Point.day(dates.first, options.first),
        Absence.Point.day(dates.second, options.second),
        ongoing
    )

    /**
     * Needs only the dates and the ongoing flag, which has a default, so a valid date pair emits
     * at once with FULL_DAY on each end.
     */
    private fun fullDayRangeStream() = binding.run {
        Observable.combineLatest(
            localDatesSubject
                .distinctUntilChanged()
                .filter(::isFullDayPairValid),
            ongoingSubject,
            ::combineFullDayRange
        )
    }

    private fun isFullDayPairValid(dates: Pair<LocalDate, LocalDate>) =
        !dates.isUnsetRange()

    private fun combineFullDayRange(
        dates: Pair<LocalDate, LocalDate>,
        ongoing: Boolean
    ) = Triple(
        Absence.Point.day(dates.first, DayOption.FULL_DAY),
        Absence.Point.day(dates.second, DayOption.FULL_DAY),
        ongoing
    )

    /**
     * Pairs the start date with the start time and the end date with the end time. Nothing is
     * produced until the time picker's subject has emitted.
     */
    private fun timeRangeStream() = binding.run {
        Observable.combineLatest(
            localDatesSubject
                .distinctUntilChanged()
                .filter(::isTimePairValid),
            timePicker.getRangeSubject().distinctUntilChanged(),
            ongoingSubject,
            ::combineTimeRange
        )
    }

    private fun isTimePairValid(datePair: Pair<LocalDate, LocalDate>) = !datePair.isUnsetRange()

    private fun combineTimeRange(
        dates: Pair<LocalDate, LocalDate>,
        times: Pair<LocalTime, LocalTime>,
        ongoing: Boolean
    ) = Triple(
        Absence.Point.dateTime(dates.first, times.first),
        Absence.Point.dateTime(dates.second, times.second),
        ongoing
    )

    private fun handleType(type: Type) = binding.run {
        this@DateTimeSelectionView.updateOptionVisibility(type)
    }

    /**
     * NoOptions hides both pickers, leaving only the date labels.
     */
    private fun updateOptionVisibility(type: Type) = binding.apply {
        when (type) {
            Type.DayOptions -> {
                dayOptionPicker.visibility = View.VISIBLE
                timePicker.visibility = View.GONE
            }
            Type.TimeOptions -> {
                dayOptionPicker.visibility = View.GONE
                timePicker.visibility = View.VISIBLE
            }
            Type.NoOptions -> {
                dayOptionPicker.visibility = View.GONE
                timePicker.visibility = View.GONE
            }
        }
    }

    // MARK: - Render

    private fun renderRange(range: Triple<Absence.Point, Absence.Point, Boolean>) = binding.run {
        // Each label puts the year on a second line under the formatted date. When the ongoing
        // flag is set, the end label shows the Ongoing string instead.
        val (startYear, endYear) = range.toYearPair()
        val (startDate, endDate) = range.toLocalDatePair()

        startValue.text = "${startDate.formatDateLabel()}\n$startYear"
        endLabel.text = if (range.third) context.getString(R.string.Ongoing) else "${endDate.formatDateLabel()}\n$endYear"
    }

    private fun isDayOptionsType(type: Type) = type == Type.DayOptions
    /**
     * Pairs read while the view is disabled are dropped, so the one-day state stays as it was
     * until a pair arrives while the view is enabled.
     */
    private fun localDatesForType(view: DateTimeSelectionView, type: Type): Observable<Boolean> {
        return view.localDatesSubject
            .filter { view.isEnabled }
            .map { it.isSingleDay() }
    }

    /**
     * Pairs each ongoing value with the current and later types, keeping only DayOptions with a
     * visible switch. The subscriber then re-reads the switch instead of using the paired flag.
     */
    private fun allDayStream(view: DateTimeSelectionView): Observable<Pair<Boolean, Type>> {
        return view
            .ongoingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { typeStream(view, it) }
            .filter { it.isDayOptionsPair() }
            .filter { it.isDayOptionsVisible }
    }

    private fun typeStream(view: DateTimeSelectionView, ongoing: Boolean): Observable<Pair<Boolean, Type>> {
        return view
            .typeSubject.map { it pairWithType ongoing }
    }

    private infix fun Type.pairWithType(enabled: Boolean) = enabled to this

    private inline fun Pair<Boolean, Type>.isDayOptionsPair() = second == Type.DayOptions
    /**
     * Read at emission time, so a hidden switch suppresses the end-option lock even in DayOptions
     * mode.
     */
    private val Pair<Boolean, Type>.isDayOptionsVisible get() = binding.allDaySwitch.visibility == View.VISIBLE
}
