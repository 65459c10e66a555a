/*
 * Lets the user enter a duration as hours and minutes in two text fields, normalising each entry
 * and publishing the result as a Duration. Hours are corrected on every keystroke; minutes are
 * corrected after typing pauses, either clamped to 0–59 or snapped to five-minute steps. Both
 * streams feed one subscription that writes the corrected text back and pushes the duration into a
 * subject. A second subscription on that subject shows the total label only when the duration is
 * zero. Subscriptions are disposed when the owning lifecycle is destroyed.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import common.rx.textChanges
import common.ui.onFocusGained
import common.ui.setVisibleAnimated
import app.databinding.DurationHoursBinding
import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.absence.util.DurationChecks.isZero
import java.util.concurrent.TimeUnit
import app.util3.addDisposable
import app.util3.IntMath.clampToRange
import app.util3.IntMath.roundDownToMultiple
import io.reactivex.rxjava3.core.Observable

class ViewDurationHours @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Chooses how minutes are normalised: FIVE_MINUTE caps at 55 and snaps to multiples of 5,
     * ONE_MINUTE caps at 59.
     */
    enum class Option {
        FIVE_MINUTE, ONE_MINUTE
    }

    /**
     * Starts at zero, so subscribers get a value before any typing; it also replays the latest
     * duration.
     */
    private val durationSubject: BehaviorSubject<Duration> = BehaviorSubject.createDefault(Duration.zeroHoursAndMinutes())

    /**
     * Only sets the label text; visibility is driven by the zero check further down.
     */
    @StringRes
    var errorMessage: Int? = null
        set(value) {
            field = value
            value?.let { binding.totalLabel.setText(value) }
        }

    private val disposables = CompositeDisposable()
    /**
     * Remembers the minutes last written, so a change to hours alone does not rewrite the minutes
     * field.
     */
    private var lastMinutes: String? = null
    /**
     * Inclusive bounds handed to clampToRange for each hours entry; read at every keystroke, so
     * changes apply to the next edit.
     */
    var minMaxHours: Pair<Int, Int> = 0 to 999
    /**
     * Checked per emission, so turning it off stops later updates to the total label but leaves
     * its current visibility.
     */
    var errorEnabled = true
    var option = Option.FIVE_MINUTE

    var duration: Duration = Duration.zeroHoursAndMinutes()
        set(value) {
            field = value
            // Any Duration that is not HoursAndMinutes is stored but leaves the fields and the
            // subject unchanged.
            val hoursAndMinutes = value as? Duration.HoursAndMinutes
            hoursAndMinutes?.let {
                binding.startInput.setText(hoursAndMinutes.hours.toString())
                binding.endInput.setText(hoursAndMinutes.minutes.toString())
                durationSubject.onNext(hoursAndMinutes)
            }
        }

    var onHourSelected: () -> Unit = {}
    var onMinuteSelected: () -> Unit = {}

    private val binding = DurationHoursBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.startInput.onFocusGained { onHourSelected.invoke() }
        binding.endInput.onFocusGained { onMinuteSelected.invoke() }

        // Each field's text is normalised and written back, so out-of-range input is corrected in
        // place. The write-back runs on the main thread as the text changes (the minutes arrive
        // there after their debounce), so a queued pair never overwrites newer text, and
        // distinctUntilChanged stops the write-back from looping through textChanges.
        Observable.combineLatest(getHoursObservable(), getMinutesObservable()) { hours: String, minutes: String -> hours to minutes }
                .distinctUntilChanged()
                .subscribeBy(
                        onNext = {
                            val (hours, minutes) = it
                            binding.startInput.text?.replace(0, binding.startInput.text?.length
                                    ?: 0, hours)
                            if (minutes != lastMinutes) {
                                lastMinutes = minutes
                                binding.endInput.text?.replace(0, binding.endInput.text?.length
                                        ?: 0, minutes)
                            }
                            durationSubject.onNext(Duration.ofHoursAndMinutes(hours.toIntOrNull()
                                    ?: 0, minutes.toIntOrNull() ?: 0))
                        })
                .addDisposable(disposables)

        // Returning false keeps the keyboard's default handling after moving focus to the minutes
        // field.
        binding.startInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.endInput.requestFocus()
            }
            false
        }

        binding.endInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocus()
            }
            false
        }

        // Posting defers the animation to after the current layout pass; the label shows when the
        // duration is zero, e.g. 0 h 0 min.
        durationSubject
                .observeOn(AndroidSchedulers.mainThread())
                .filter { errorEnabled }
                .subscribeBy(
                        onNext = {
                            post {
                                binding.totalLabel.setVisibleAnimated(it.isZero())
                            }
                        })
                .addDisposable(disposables)
    }

    private fun getHoursObservable(): Observable<String> = binding.startInput
            .let(::textChanges)
            .map { it.toString() }
            .map {
                // Non-numeric or blank text becomes an empty string rather than a number.
                it.toIntOrNull()?.let { hours -> clampToRange(hours, minMaxHours) }?.toString() ?: ""
            }

    private fun getMinutesObservable(): Observable<String> = binding.endInput
            .let(::textChanges)
            .map { it.toString() }
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap {
                // Option is read at each emission, so changing it takes effect on the next edit.
                // With FIVE_MINUTE, "58" is capped to 55 before being passed to
                // roundDownToMultiple with 5; with ONE_MINUTE, "75" becomes "59".
                when (option) {
                    Option.ONE_MINUTE -> Observable.just(it.toIntOrNull()?.coerceIn(0, 59)?.toString() ?: "")
                    Option.FIVE_MINUTE -> Observable.just(it)
                            .map { it.toIntOrNull()?.coerceIn(0, 55)?.let { minutes -> roundDownToMultiple(minutes, 5) }?.toString() ?: "" }
                }
            }

    /**
     * After this, edits are no longer normalised or published.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        disposables.dispose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // If no lifecycle owner is found, nothing is registered and the subscriptions are never
        // disposed here.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    /**
     * New subscribers immediately get the latest duration, zero if nothing was entered.
     */
    fun getDurationObservable(): Observable<Duration> = durationSubject

    /**
     * Child fields do not inherit the enabled state from the layout, so each is set explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.startInput.isEnabled = enabled
        binding.endInput.isEnabled = enabled
        binding.unitLabel.isEnabled = enabled
    }

    var hintMessage: String?
        set(value) {
            // Null hides the title; the getter still returns the label's text as a non-null
            // string.
            binding.titleLabel.visibility = if (value == null) View.GONE else View.VISIBLE
            value?.let { binding.titleLabel.text = value }
        }
        get() = binding.titleLabel.text.toString()
}
