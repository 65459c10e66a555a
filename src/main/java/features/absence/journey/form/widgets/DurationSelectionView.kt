/*
 * Shows a start and an optional end duration picker, in either hours and minutes or days, and
 * publishes the chosen pair through durationStream. Three BehaviorSubjects hold the state. The
 * pipeline built in init listens to the type and dual flags, toggles which section is visible and
 * switches to the matching child pickers' streams. Its output lands in the duration subject.
 * Callers set type and call updateDurationHints to change the mode, and call applyDurations to
 * push values into the pickers. Subscriptions end when the view tree's lifecycle owner reaches
 * ON_DESTROY.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.databinding.PrototypeDurationSectionBinding
import app.util3.addDisposable
import cyrevel.com.cyrevel.R
import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

public class DurationSelectionView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    TextView.OnEditorActionListener,
    LifecycleObserver {

    /**
     * Starts as two zero hours-and-minutes values, so durationStream subscribers get a pair at
     * once. It is written by the init pipeline and by applyDurations.
     */
    private val durationSubject: BehaviorSubject<Pair<Duration, Duration>> =
        BehaviorSubject.createDefault(
            Pair(
                Duration.zeroHoursAndMinutes(),
                Duration.zeroHoursAndMinutes(),
            )
        )

    /**
     * Whether the end picker is in use. Each new value makes the init pipeline select a fresh
     * duration stream.
     */
    private val dualDurationSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)

    private val typeSubject: BehaviorSubject<Type> = BehaviorSubject.createDefault(Type.Hour)

    private val binding = PrototypeDurationSectionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    private val disposables = CompositeDisposable()



    public val durationStream: Observable<Pair<Duration, Duration>>
        get() = durationSubject

    /**
     * Reading returns the last published pair. Writing only pushes each value into the picker of
     * its own subtype and never emits on durationSubject. For example, a pair of HoursAndMinutes
     * and Days sets startHours and endDays, and null changes nothing.
     */
    private var duration: Pair<Duration, Duration>?
        get() = durationSubject.value
        set(value) {
            if (value?.first is Duration.HoursAndMinutes) {
                binding.startHours.duration = value.first
            }

            if (value?.second is Duration.HoursAndMinutes) {
                binding.endHours.duration = value.second
            }

            if (value?.first is Duration.Days) {
                binding.startDays.duration = value.first
            }

            if (value?.second is Duration.Days) {
                binding.endDays.duration = value.second
            }
        }

    /**
     * The !! holds because the subject has a default value and only receives non-null Booleans.
     */
    private var isDualDuration: Boolean
        get() = dualDurationSubject.value!!
        set(value) {
            dualDurationSubject.onNext(value)
        }

    /**
     * Sets dual mode and the hints of all four pickers. A non-null year replaces its side's
     * default hint with the Year_x text. With years = Pair(5, null), both start pickers hint
     * Year_x for 5, while the end pickers keep Hours_Minutes and Days.
     */
    public fun updateDurationHints(dualDuration: Boolean, years: Pair<Int?, Int?>? = null) {
        isDualDuration = dualDuration

        val hoursAndMinutesText = context.resources.getString(R.string.Hours_Minutes)
        val daysText = context.resources.getString(R.string.Days)

        val startHoursAndMinutes =
            years?.first?.let { resources.getString(R.string.Year_x, it) } ?: hoursAndMinutesText
        val endHoursAndMinutes =
            years?.second?.let { resources.getString(R.string.Year_x, it) } ?: hoursAndMinutesText

        val startDays = years?.first?.let { resources.getString(R.string.Year_x, it) } ?: daysText
        val endDays = years?.second?.let { resources.getString(R.string.Year_x, it) } ?: daysText

        binding.startHours.hintMessage = startHoursAndMinutes
        binding.startDays.hintMessage = startDays

        binding.endHours.hintMessage = endHoursAndMinutes
        binding.endDays.hintMessage = endDays

        // Only the end picker of the current type is shown or hidden here. The other type's end
        // picker keeps its visibility.
        when (type) {
            Type.Hour -> {
                binding.endHours.visibility = if (!isDualDuration) GONE else VISIBLE
            }
            Type.Day -> {
                binding.endDays.visibility = if (!isDualDuration) GONE else VISIBLE
            }
        }
    }

    /**
     * Sets the duration on the start and end selectors and triggers observers
     */
    public fun applyDurations(durationPair: Pair<Duration, Duration>) {
        // The setter only updates the child pickers, so the pair is then published on
        // durationSubject here.
        duration = durationPair

        val start = durationPair.first
        val end = durationPair.second
        val currentType = typeSubject.value

        durationSubject.onNext(
            Pair(
                start.orDefault(currentType),
                end.orDefault(currentType)
            )
        )
    }

    /**
     * @property Hour The start and end duration are defined in hours and minutes
     * @property Day The start and end duration are defined in days
     */
    public enum class Type {
        Hour,
        Day,
    }

    // Falls back to a zero duration matching the given type when no duration is present
    private fun Duration?.orDefault(type: Type?): Duration = when (this) {
        // If no type is known, the hours-and-minutes zero is used.
        null -> if (type == Type.Day) Duration.zero() else Duration.zeroHoursAndMinutes()
        else -> this
    }

    /**
     * Setting emits on typeSubject, which reruns the init pipeline: section visibility changes and
     * the duration stream is rebuilt for the new type.
     */
    public var type: Type
        set(value) = typeSubject.onNext(value)
        get() = typeSubject.value!!

    public fun setEditable(value: Boolean) {
        binding.startHours.isEnabled = value
        binding.endHours.isEnabled = value
        binding.startDays.isEnabled = value
        binding.endDays.isEnabled = value
    }

    /**
     * Switches the step of both hour pickers between one and five minutes. The day pickers are
     * untouched.
     */
    public fun setSingleMinute(value: Boolean) {
        if (value) {
            binding.startHours.option = ViewDurationHours.Option.ONE_MINUTE
            binding.endHours.option = ViewDurationHours.Option.ONE_MINUTE
        } else {
            binding.startHours.option = ViewDurationHours.Option.FIVE_MINUTE
            binding.endHours.option = ViewDurationHours.Option.FIVE_MINUTE
        }
    }

    /**
     * typeSubject replays its current value on subscribe, so this runs during construction with
     * Hour and false. That is why binding and disposables must be declared above this block. Each
     * switchMap drops the previous picker subscriptions on every type or dual change, so only the
     * current mode's pickers feed durationSubject. Example: type Day with dual false yields pairs
     * of the start day value and Duration.zero().
     */
    init {
        typeSubject
            .doOnNext { updateVisibilityForType(it) }
            .switchMap(::combineWithType)
            .switchMap(::selectDurationStream)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    durationSubject.onNext(it)
                }
            )
            .addDisposable(disposables)
    }

    private fun updateVisibilityForType(type: Type) {
        setHoursDurationVisible(type == Type.Hour)
        setDaysDurationVisible(type == Type.Day)
    }

    private fun combineWithType(type: Type) = dualDurationSubject.map { it to type }

    /**
     * Each new start value resubscribes to the end picker's stream and pairs with its values. In
     * single mode the end is a fixed zero of the matching kind.
     */
    private fun selectDurationStream(
        dualAndType: Pair<Boolean, Type>
    ): Observable<Pair<Duration, Duration>> {
        val (dual, type) = dualAndType

        return when (type) {
            Type.Hour -> binding.startHours.getDurationObservable().switchMap { startHours ->
                if (dual) {
                    binding.endHours.getDurationObservable()
                } else {
                    Observable.just(Duration.zeroHoursAndMinutes())
                }.map { startHours to it }
            }
            Type.Day -> binding.startDays.getDaysSubject().switchMap { startDays ->
                if (dual) {
                    binding.endDays.getDaysSubject()
                } else {
                    Observable.just(Duration.zero())
                }.map { startDays to it }
            }
        }
    }

    /**
     * Both visibility setters are posted to the view's queue, and each writes both sections. For
     * Day, durationRoot ends VISIBLE and hoursSection ends GONE after both run.
     */
    private fun setDaysDurationVisible(value: Boolean) {
        post {
            binding.durationRoot.visibility = if (value) VISIBLE else GONE
            binding.hoursSection.visibility = if (value) GONE else VISIBLE
        }
    }

    private fun setHoursDurationVisible(value: Boolean) {
        post {
            binding.hoursSection.visibility = if (value) VISIBLE else GONE
            binding.durationRoot.visibility = if (value) GONE else VISIBLE
        }
    }

    /**
     * Sets the message on both the hours and day start pickers whatever the type. Focus goes only
     * to the picker of the current type.
     */
    public fun showErrorOnStart(@StringRes messageResource: Int?, focus: Boolean = false) {
        binding.startDays.errorMessage = messageResource
        binding.startHours.errorMessage = messageResource

        if (focus) {
            when (type) {
                Type.Hour -> binding.startHours.requestFocus()
                Type.Day -> binding.startDays.requestFocus()
            }
        }
    }

    public fun showErrorOnEnd(@StringRes messageResource: Int?, focus: Boolean = false) {
        binding.endDays.errorMessage = messageResource
        binding.endHours.errorMessage = messageResource

        if (focus) {
            when (type) {
                Type.Hour -> binding.endHours.requestFocus()
                Type.Day -> binding.endDays.requestFocus()
            }
        }
    }

    /**
     * Registers for lifecycle events on attach. Without a lifecycle owner in the tree, nothing is
     * registered and onDestroy is not called.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Ends the init pipeline. Later type or dual changes no longer update durationStream.
        disposables.dispose()
    }

    /**
     * Returning false leaves the action to default handling after the focus is cleared.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // defocus the softwareKeyboard on pressing `Done` on the softwareKeyboard's editor
            v?.clearFocus()
        }

        return false
    }
}
